/*
 * A combo box whose getSize reports a width of at least popupWidth outside doLayout. A popup sized
 * from getSize can therefore be wider than the box, while the box's own children are laid out at
 * its real width.
 */
package fme;

import java.awt.Dimension;
import javax.swing.JComboBox;

public class SteppedComboBox extends JComboBox {
    private int popupWidth;
    private boolean layingOut;

    public SteppedComboBox() {
        super();
    }

    public void setPopupWidth(int w) {
        popupWidth = w;
    }

    public void doLayout() {
        try {
            layingOut = true;
            super.doLayout();
        } finally {
            layingOut = false;
        }
    }

    public Dimension getSize() {
        Dimension d = super.getSize();
        if (!layingOut) d.width = Math.max(d.width, popupWidth);
        return d;
    }
}
