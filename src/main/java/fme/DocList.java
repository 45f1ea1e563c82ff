/*
 * Lays out a list of documents from a code table, with a wrapped description and a checkbox on
 * each row. Each checkbox is registered as field "doc_" plus the code, with value "1". refresh
 * places the rows from a given y, numbers the rows that carry a note, gathers the note texts into
 * notas, and sets height for the caller's layout.
 */
package fme;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class DocList {

	int height;
	String notas = "";
	int n_notas;
	private String[][] rows;
	private JLabel[] labels;
	private JCheckBox[] checks;
	private int x, width, checkWidth;

	DocList(CBRegisto_Docs reg, CTabela tab, JPanel panel, int y, int x, int width, int checkWidth) {
		this.x = x;
		this.width = width;
		this.checkWidth = checkWidth;
		// The rows are fixed when the list is built, so later changes to the table are not shown.
		rows = tab.data_table.toArray(new String[0][]);
		labels = new JLabel[rows.length];
		checks = new JCheckBox[rows.length];
		for (int i = 0; i < rows.length; i++) {
			labels[i] = new JLabel();
			labels[i].setFont(fmeFrame.letra);
			labels[i].setBorder(BorderFactory.createCompoundBorder(fmeFrame.bordo_simples, BorderFactory.createEmptyBorder(0, 6, 0, 6)));
			checks[i] = new JCheckBox();
			checks[i].setHorizontalAlignment(SwingConstants.CENTER);
			checks[i].setBorder(fmeFrame.bordo_simples);
			checks[i].setBorderPainted(true);
			CHCampo_Opt c = new CHCampo_Opt("doc_" + rows[i][0], new String[]{"1"}, reg);
			c.addComponent(checks[i]);
			reg.Campos.add(c);
			panel.add(labels[i]);
			panel.add(checks[i]);
		}
		// Positions must be set here, because the components are created without bounds.
		refresh(y);
	}

	void refresh(int y) {
		notas = "";
		n_notas = 0;
		int yy = y + 20;
		// This estimates the characters per line from the width, for example 110 when the width is
		// 616. It is never below 1.
		int perLine = Math.max(1, 110 * width / 616);
		for (int i = 0; i < rows.length; i++) {
			String[] r = rows[i];
			String d = r[1];
			// Both an empty note and "*" mean there is no note, so the row gets no number.
			if (r.length > 2 && r[2] != null && r[2].length() > 0 && !r[2].equals("*")) {
				n_notas++;
				d += " (" + n_notas + ")";
				notas += (n_notas > 1 ? "<br>" : "") + "(" + n_notas + ") " + r[2];
			}
			// For example, a 150-character description at 110 per line takes 2 lines, so h = 16 ×
			// 2 + 4 = 36.
			int h = 16 * Math.max(1, (d.length() + perLine - 1) / perLine) + 4;
			labels[i].setText("<html>" + d + "</html>");
			// The label is one pixel wider and both are one pixel taller than the row step, so
			// adjacent borders overlap.
			labels[i].setBounds(x, yy, width - checkWidth + 1, h + 1);
			checks[i].setBounds(x + width - checkWidth, yy, checkWidth, h + 1);
			yy += h;
		}
		// The height excludes the 20-pixel header gap and covers only the rows.
		height = yy - y - 20;
	}
}
