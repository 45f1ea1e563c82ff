package fme;

class CFType {

    String regex, msg;
    int ano_inicial;

    CFType(String regex, String msg) {
        this.regex = regex;
        this.msg = msg;
    }

    // Um valor vazio é sempre aceite: o preenchimento obrigatório é da validação
    boolean valid(String s) {
        // check runs only when the regex matched, so overrides may parse without handling
        // malformed input.
        return s.length() == 0 || (s.matches(regex) && check(s));
    }

    boolean check(String s) {
        return true;
    }
}
