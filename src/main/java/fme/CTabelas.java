/*
 * Static code tables used by the form's combo boxes, lookups and document lists. Each row starts
 * with its code. Filtered CTabelaF1 views copy their base when created, so each must be declared
 * after its base in this static initialisation order. Some names are aliases of the same object
 * and share its rows.
 */
package fme;

class CTabelas {

    /**
     * Code and label for civil status.
     */
    static final CTabela Estado_civil = new CTabela(new String[][] {
        {"1","Solteiro"},{"2","Casado"},{"3","Divorciado"},{"4","Viúvo"},{"5","União de facto"}});

    /**
     * Code and label for sex.
     */
    static final CTabela sexo = new CTabela(new String[][] {{"H","Homem"},{"M","Mulher"}});

    /**
     * Has no rows, so any lookup in it returns "".
     */
    static final CTabela N_accao = new CTabela();

    /**
     * Municipality code and name. These codes appear in column 2 of Freguesias.
     */
    static final CTabela Concelhos = new CTabela(new String[][] {
        {"0101","Águeda"},{"0705","Évora"},{"1312","Porto"},{"1416","Santarém"}});
    /**
     * An alias of Concelhos, not a copy.
     */
    static final CTabela CConcelhos = Concelhos;

    // código, nome, concelho
    static final CTabela Freguesias = new CTabela(new String[][] {
        {"010101","Agadão","0101"},{"010102","Aguada de Baixo","0101"},{"010103","Aguada de Cima","0101"},
        {"070501","Bacelo","0705"},{"070502","Canaviais","0705"},{"070503","Horta das Figueiras","0705"},
        {"131201","Aldoar","1312"},{"131202","Bonfim","1312"},{"131203","Campanhã","1312"},
        {"141601","Abitureiras","1416"},{"141602","Abrã","1416"},{"141603","Achete","1416"}});
    /**
     * Starts with all parishes. set_filter(2, municipality code) narrows it to one municipality,
     * for example "0705" keeps three rows.
     */
    static final CTabelaF1 FreguesiasF1 = new CTabelaF1(Freguesias);

    // locais (n_estab na coluna 0) dos quadros de localização
    static final CTabela EstJovem = new CTabela() {
        { dCol = 0; cCol = 0; }
        // Rebuilt on each combo edit from the location rows whose column 0 is filled. Because dCol
        // and cCol are both 0, the same value is shown and selected.
        void refresh() { estabs(CBData.LocJovem); }
    };
    static final CTabela EstabAgr = new CTabela() {
        { dCol = 0; cCol = 0; }
        void refresh() { estabs(CBData.LocalAgr); }
    };
    /**
     * Shares the EstabAgr object, so both names see the same rows and refresh.
     */
    static final CTabela EstabInd = EstabAgr;

    // código, nome, quantidade obrigatória
    static final CTabela UniInd = new CTabela(new String[][] {
        {"1","m2","S"},{"2","m3","S"},{"3","kg/dia","S"},{"4","t/ano","S"},{"5","Unid.","N"}});

    /**
     * Code and name of the expense types.
     */
    static final CTabela DespInd = new CTabela(new String[][] {
        {"110","Construção de edifícios"},{"120","Máquinas e equipamentos"},
        {"130","Certificação de sistemas de qualidade"},{"140","Equipamentos informáticos"},
        {"150","Estudos e projectos"}});

    // código, nome, M = aplica-se o tipo de investimento, S = polígono obrigatório
    static final CTabela DespAgr = new CTabela(new String[][] {
        {"95","Electrificação","*","*"},
        {"100","Construção de barragens","M","S"},{"110","Construção de charcas","M","S"},
        {"120","Captações de água subterrânea","*","S"},{"130","Sistemas de rega","M","S"},
        {"140","Redes de rega e condutas","*","S"},{"150","Reservatórios de água","*","*"},
        {"250","Construção de edifícios agrícolas","M","*"},{"270","Armazéns agrícolas","M","*"},
        {"290","Estufas","M","S"},{"310","Instalações para animais","M","*"},
        {"320","Beneficiação de construções","*","*"},{"410","Máquinas e equipamentos","M","*"}});

    /**
     * Code and name of the investment types.
     */
    static final CTabela TipoInv = new CTabela(new String[][] {
        {"1","Novo"},{"2","Substituição"},{"3","Ampliação"},{"4","Modernização"}});
    /**
     * A filterable view over the investment types.
     */
    static final CTabelaF1 TipoInvF1 = new CTabelaF1(TipoInv);

    // escalão, taxa mostrada, taxa
    static final CTabela Iva = new CTabela(new String[][] {
        {"1","6%","0.06"},{"2","13%","0.13"},{"3","21%","0.21"}});

    /**
     * Code and unit name.
     */
    static final CTabela UniExp = new CTabela(new String[][] {
        {"1","ha"},{"2","m2"},{"3","m3"},{"4","m"},{"5","Unid."},{"6","CN"}});

    // código, nome, A animal / T turismo / V outros
    static final CTabela SectAgro = new CTabela(new String[][] {
        {"01","Cereais","V"},{"03","Horticultura","V"},{"05","Viveiros","V"},{"11","Vinha","V"},
        {"12","Frutos frescos","V"},{"21","Bovinos de leite","A"},{"22","Bovinos de carne","A"},
        {"58","Suínos","A"},{"62","Apicultura","A"},{"64","Avestruzes","A"},{"66","Ovinos","A"},
        {"68","Caprinos","A"},{"69","Galinhas poedeiras","A"},{"70","Equinos","A"},
        {"71","Frangos de carne","A"},{"73","Perus","A"},{"74","Coelhos","A"},{"75","Helicicultura","A"},
        {"76","Cervídeos","A"},{"80","Patos","A"},{"84","Javalis","A"},{"86","Codornizes","A"},
        {"89","Pombos","A"},{"91","Faisões","A"},{"92","Perdizes","A"},{"93","Gansos","A"},
        {"95","Ovinos e caprinos de leite","A"},{"97","Turismo rural","T"},{"99","Animação turística","T"}});
    /**
     * set_sector fills it with the sectors that are valid for one location. The third SectAgro
     * column is read through lookup(0, sector, 2).
     */
    static final CTabelaF1 SectAgroF1 = new CTabelaF1(SectAgro);

    // código, nome, unidade
    static final CTabela ActivAgro = new CTabela(new String[][] {
        {"010","Trigo","t"},{"011","Milho grão","t"},{"030","Tomate","t"},{"031","Batata","t"},
        {"079","Plantas de viveiro","unid."},{"120","Uva para vinho","t"},{"122","Uva de mesa","t"},
        {"160","Maçã","t"},{"161","Pêra","t"},{"163","Plantas de fruteiras","unid."},
        {"164","Porta-enxertos","unid."},{"906","Leite","l"},{"910","Ovos","dúzia"},
        {"930","Mel","kg"},{"931","Cera","kg"},{"940","Carne","kg"},{"941","Animais vivos","cab."},
        {"942","Caracóis","kg"},{"950","Dormidas","noite"},{"951","Refeições","unid."},
        {"960","Actividades de animação","pessoa"}});
    /**
     * Filtered through VendeLink, so that only the activities linked to the chosen sector remain.
     */
    static final CTabelaF1 ActivAgroF1 = new CTabelaF1(ActivAgro);

    // sector, actividade
    static final CTabela VendeLink = new CTabela(new String[][] {
        {"01","010"},{"01","011"},{"03","030"},{"03","031"},{"05","079"},{"11","120"},{"11","122"},
        {"12","160"},{"12","161"},{"12","163"},{"12","164"},
        {"21","906"},{"21","941"},{"22","906"},{"22","940"},{"22","941"},{"58","940"},{"58","941"},
        {"62","930"},{"62","931"},{"64","940"},{"66","940"},{"66","941"},{"68","940"},{"68","941"},
        {"69","910"},{"70","941"},{"71","940"},{"73","940"},{"74","940"},{"75","942"},{"76","940"},
        {"80","940"},{"84","940"},{"86","910"},{"86","940"},{"89","940"},{"91","940"},{"92","940"},
        {"93","940"},{"95","906"},{"95","941"},{"97","950"},{"97","951"},{"99","960"}});

    // código, nome, editável, fórmula
    static final CTabela VariaProv = new CTabela(new String[][] {
        {"1","Vendas","N","*"},{"2","Prestações de serviços","S","*"},{"3","Subsídios à exploração","S","*"},
        {"4","Outros proveitos","S","*"},{"9","Total","N","1+2+3+4"}});

    /**
     * Same layout as VariaProv: row 9 is not editable and sums rows 1 to 4.
     */
    static final CTabela VariaCust = new CTabela(new String[][] {
        {"1","Matérias-primas e subsidiárias","S","*"},{"2","Fornecimentos e serviços externos","S","*"},
        {"3","Custos com o pessoal","S","*"},{"4","Outros custos","S","*"},{"9","Total","N","1+2+3+4"}});

    // código, nome, editável, fórmula, nota, código em Docs1
    static final CTabela Financ = new CTabela(new String[][] {
        {"10","Capitais próprios","S","*","*","*"},
        {"20","Empréstimos bancários (1)","S","*","(1) Juntar declaração da instituição de crédito","1021"},
        {"30","Suprimentos / Prestações suplementares","S","*","*","1022"},
        {"40","Outros","S","*","*","*"},
        {"90","Financiamento total","N","10+20+30+40","*","*"},
        {"91","Investimento total","N","*","*","*"}});

    // código, descrição, nota
    static final CTabela Docs1 = new CTabela(new String[][] {
        {"1001","Bilhete de identidade ou cartão de cidadão do promotor","*"},
        {"1002","Cartão de identificação fiscal (NIF)","*"},
        {"1019","Documento comprovativo da qualidade de responsável pela exploração","*"},
        {"1021","Declaração da instituição de crédito sobre o empréstimo","*"},
        {"1022","Documento comprovativo dos suprimentos / prestações suplementares","*"},
        {"1052","Balanço intercalar certificado por ROC","Quando o último balanço tiver mais de seis meses"},
        {"1111","Certificado de curso superior ou técnico-profissional agrícola","*"},
        {"1112","Certificado de formação profissional agrícola","Formação reconhecida pela DRAP"},
        {"1113","Comprovativo de experiência como empresário agrícola","*"}});

    /**
     * Layout as in Docs1, where "*" means no note. Code 2081 also appears in Docs3.
     */
    static final CTabela Docs2 = new CTabela(new String[][] {
        {"4001","Parecer da Reserva Agrícola Nacional (RAN)","*"},
        {"4002","Parecer da Reserva Ecológica Nacional (REN)","*"},
        {"4003","Parecer da entidade gestora da área protegida","*"},
        {"4004","Parecer sobre zona de conservação (Rede Natura 2000)","*"},
        {"4005","Parecer sobre zona de protecção","*"},
        {"4006","Declaração de cumprimento do programa de acção da zona vulnerável","*"},
        {"2081","Licenciamento de instalações para animais","*"}});

    /**
     * Every note is "*", so DocList numbers no notes for this list.
     */
    static final CTabela Docs3 = new CTabela(new String[][] {
        {"3183","Comprovativo do processo de certificação ISO","*"},
        {"2103","Orçamento ou projecto de electrificação","*"},
        {"2095","Licença de construção ou comprovativo do pedido","*"},
        {"2135","Licença de utilização dos recursos hídricos (barragens, charcas, captações)","*"},
        {"2081","Licenciamento da actividade pecuária","*"},
        {"2332","Licenciamento da exploração suinícola","*"},
        {"2373","Registo da exploração de equinos","*"},
        {"2491","Registo da actividade apícola","*"},
        {"2411","Licenciamento de explorações de outras espécies","*"},
        {"3011","Registo de exploração","*"},
        {"3212","Certificado de modo de produção biológico (MPB)","*"},
        {"3232","Certificado de indicação geográfica protegida (IGP)","*"},
        {"3252","Certificado de denominação de origem protegida (DOP)","*"},
        {"3272","Certificado de especialidade tradicional garantida (ETG)","*"},
        {"3192","Certificado de produção integrada (PRODI)","*"},
        {"3292","Outras certificações (GLOBALGAP, EUREPGAP, HACCP, ...)","*"},
        {"2271","Autorização de plantação de vinha","*"},
        {"2531","Licença de viveirista","*"}});

    // código, nome, S quando individual
    static final CTabela CaracJur = new CTabela(new String[][] {
        {"101","Empresário em nome individual","S"},{"102","Agricultor individual","S"},
        {"201","Sociedade por quotas","N"},{"202","Sociedade anónima","N"},
        {"303","Cooperativa","N"},{"304","Associação","N"}});
}
