/*
 * Holds yearly totals from the Totais section of a document and writes them back out. xmlValue
 * routes each value by the end of its path, either to the two scalar years or to a slot in one of
 * four 20-slot arrays. Each array is allocated only when its first value arrives. xmlPrint emits
 * only the years and arrays that were actually set.
 */
package fme;

class CBGrupo_Total extends XMLDataHandler {
    
    double[] vendas_exp=null;
    double[] compras_ind=null;
    double[] paga_serv=null;
    double[] gestao=null;
    /**
     * -1 marks a year that was never read, so xmlPrint leaves it out.
     */
    int anoInd=-1, anoAgr=-1;
    
    
    
    @Override
    public void xmlValue(String path,String tag, String v) {
        
        if (path.endsWith("/Totais"))        {   
            if (tag.equals("ano_ind")) anoInd = Integer.parseInt(v);
            if (tag.equals("ano_agr")) anoAgr = Integer.parseInt(v);
        }
        
        if (path.endsWith("/Totais/VendasExp"))     {
            if (vendas_exp == null) vendas_exp = new double[20];
            // The slot is the tag after its fourth character, so ano_7 fills index 7. An index
            // outside 0 to 19 throws ArrayIndexOutOfBoundsException, and a non-numeric value
            // throws NumberFormatException.
            vendas_exp[Integer.parseInt(tag.substring(4))] = Double.parseDouble(v);            
        }
        if (path.endsWith("/Totais/ComprasInd"))    {
            if (compras_ind == null) compras_ind = new double[20];
            compras_ind[Integer.parseInt(tag.substring(4))] = Double.parseDouble(v);            
        }
        if (path.endsWith("/Totais/PagaServ")) {
            if (paga_serv == null) paga_serv = new double[20];
            paga_serv[Integer.parseInt(tag.substring(4))] = Double.parseDouble(v);                        
        }
        
        
        if (path.endsWith("/Totais/Gestao"))        {
            if (gestao == null) gestao = new double[20];
            gestao[Integer.parseInt(tag.substring(4))] = Double.parseDouble(v);
        }
        
    }
    
    private String print_tab(double[] tab,String tag)    {
        String s = "<"+tag+">\n";
        // Zero slots are skipped, so a zero that was read in is not written back, and an untouched
        // slot stays absent.
        for (int x = 0; x < 20; x++)
            if (tab[x] != 0)
                s+= _lib.xml_encode("ano_"+ x,_lib.to_number(tab[x]));
        s+= "</"+tag+">\n";
        return s;
    }
    
    @Override    
    public String xmlPrint() {
        String s = "";
        if (anoInd != -1) s+= _lib.xml_encode("ano_ind",Integer.toString(anoInd));
        if (anoAgr != -1) s+= _lib.xml_encode("ano_agr",Integer.toString(anoAgr));
        if (vendas_exp != null)   s+= print_tab(vendas_exp,"VendasExp");
        if (compras_ind != null)  s+= print_tab(compras_ind,"ComprasInd");
        if (paga_serv != null)    s+= print_tab(paga_serv,"PagaServ");
        if (gestao != null)       s+= print_tab(gestao,"Gestao");
        return s;
    }
}
