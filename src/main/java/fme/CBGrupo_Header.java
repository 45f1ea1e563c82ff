/*
 * Turns the static header values held in CBData into a Header XML block and, when a document is
 * loaded, copies the matching child values back into CBData.
 */
package fme;

class CBGrupo_Header extends XMLDataHandler {
    
    CBGrupo_Header () {
        super();
        tag = "Grupo";
    }
    
    @Override
    public String xmlPrint () {
        String xml ="\n<Header>\n";
        // The version text written here is fixed, while a vs read back goes to CBData.vs_lida.
        // pir, medida and agrupamento are written out, but xmlValue does not assign them.
        xml+= "<vs>1.03 de 2009-10-07</vs>\n";
        xml+= "<pir>"+ CBData.pir +"</pir>\n";
        xml+= "<medida>"+ CBData.medida +"</medida>\n";
        xml+= "<agrupamento>"+ CBData.agrupamento +"</agrupamento>\n";
        xml+= "<exportado>"+ CBData.exportado +"</exportado>\n";
        xml+= "<T_subst>"+ CBData.T_subst +"</T_subst>\n";
        xml+= "<T>"+ CBData.T +"</T>\n";
        xml+= "</Header>\n";
        return xml;
    }
    
    @Override
    public void xmlValue(String path,String tag, String v) {
        if (tag.equals("vs")) CBData.vs_lida = v;
        if (tag.equals("exportado")) CBData.exportado = v;
        if (tag.equals("T_subst")) CBData.T_subst = v;
        if (tag.equals("T")) CBData.T = v;
    }
    
}
