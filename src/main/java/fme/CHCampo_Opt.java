/*
 * Backs a field with a group of checkboxes, where box i stands for values[i]. A click stores the
 * selected box's value, or "" when no box is selected.
 */
package fme;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;

class CHCampo_Opt extends CHCampo implements ActionListener {

    String[] values;
    Vector<JCheckBox> comps = new Vector<JCheckBox>();
    JCheckBox dummy = null;  // caixa escondida do grupo: seleccioná-la limpa o grupo

    CHCampo_Opt(String name, String[] values, CBRegisto owner) {
        super(name, owner);
        this.values = values;
    }

    CHCampo_Opt(String name, CBRegisto owner) {
        this(name, new String[0], owner);
    }

    void setOptions(String... values) {
        this.values = values;
    }

    void addComponent(JCheckBox c) {
        comps.add(c);
        c.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        String s = "";
        for (int i = 0; i < comps.size(); i++)
            if (comps.get(i).isSelected()) s = values[i];
        user_value(s);
    }

    @Override
    void show() {
        // The hidden box is selected first, then each real box is set by comparing its value with
        // v.
        if (dummy != null) dummy.setSelected(true);
        for (int i = 0; i < comps.size(); i++)
            comps.get(i).setSelected(values[i].equals(v));
    }
}
