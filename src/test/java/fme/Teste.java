package fme;

import javax.swing.JTextField;

import org.junit.Before;

// Base dos testes: o formulário criado de novo, sem a janela principal
public abstract class Teste {

    @Before
    public void novoFormulario() {
        fmeFrame.init();
    }

    // Edição de uma célula como o utilizador a faz
    static void edita(CBTabela t, String col, int row, String v) {
        // vcol maps view columns to model indexes, so this searches for the view column that shows
        // col. The search runs past the end of the array if col is not shown.
        int m = 0;
        while (t.handler.vcol[m] != t.getColIndex(col)) m++;
        t.handler.setValueAt(v, row, m);
    }

    // Texto escrito num campo e confirmado com Enter
    static void escreve(CBRegisto r, String campo, String v) {
        JTextField f = ((CHCampo_Text) r.getByName(campo)).f;
        f.setText(v);
        // postActionEvent fires the same action as Enter, so the field's listener takes the value.
        f.postActionEvent();
    }

    static String doc(CBRegisto_Docs d, String code) {
        return d.getByName("doc_" + code).v;
    }
}
