/*
 * Holds the shared field validators. Each CFType pairs a full-match regex with the warning shown
 * on rejection, and some add a check on the matched text.
 */
package fme;

class CFLib {

    /**
     * Digits with at most two decimals after a dot: "12", "12.5" and "12.50" match, while "12."
     * and "12,5" do not.
     */
    static final String NUM = "\\d+(\\.\\d{1,2})?";

    static final CFType VLD_DATA = new CFType_Data();
    static final CFType VLD_ANO_MES = new CFType("\\d{4}-(0[1-9]|1[0-2])", "Ano-mês inválido: use aaaa-mm");
    static final CFType VLD_ANO = new CFType("\\d{4}", "Ano inválido: use aaaa");
    /**
     * Unlike the other types, this one rejects an empty year, and check refuses years below
     * ano_inicial.
     */
    static final CFType VLD_ANO_CAND = new CFType("\\d{4}", "Ano de candidatura inválido") {
        { ano_inicial = 2009; }
        @Override
        boolean valid(String s) { return s.length() > 0 && super.valid(s); }  // o ano não fica vazio
        @Override
        boolean check(String s) { return Integer.parseInt(s) >= ano_inicial; }
    };
    static final CFType VLD_INT = new CFType("\\d+", "Número inteiro inválido");
    static final CFType VLD_NUM = new CFType("\\d+(\\.\\d+)?", "Número inválido");
    static final CFType VLD_EMAIL = new CFType("[^@\\s]+@[^@\\s]+\\.[^@\\s]+", "Endereço de e-mail inválido");
    /**
     * Uses the same format as VLD_VALOR_0, but zero fails: "0" and "0.00" are rejected.
     */
    static final CFType VLD_VALOR = new CFType(NUM, "Valor inválido: deve ser superior a 0") {
        @Override
        boolean check(String s) { return Double.parseDouble(s) > 0; }
    };
    static final CFType VLD_VALOR_0 = new CFType(NUM, "Valor inválido: deve ser igual ou superior a 0");
    static final CFType VLD_VALOR_S = new CFType("-?" + NUM, "Valor inválido");
    static final CFType VLD_QUANT = new CFType("\\d+(\\.\\d{1,3})?", "Quantidade inválida");
    /**
     * Accepts one or more of the listed codes joined by commas with no spaces; a space after a
     * comma makes the value fail.
     */
    static final CFType VLD_QUAL = new CFType("(MPB|IGP|DOP|ETG|PRODI|GLOBALGAP|EUREPGAP|HACCP|OUTRA)(,(MPB|IGP|DOP|ETG|PRODI|GLOBALGAP|EUREPGAP|HACCP|OUTRA))*",
            "Certificação inválida: lista separada por vírgulas de MPB, IGP, DOP, ETG, PRODI, GLOBALGAP, EUREPGAP, HACCP, OUTRA");
}
