/*
 * Describes one column of a table, meaning its key name, header title, optional tooltip, and
 * whether it is editable and visible. It also holds an optional value check and an integer save
 * code, where 0 means the column is not saved.
 */
package fme;

class CHTabColModel {

    String name, title, tooltip;
    int xml;            // 0 = não é gravado
    boolean editable, visible;
    CFType vld;
    boolean disable_row_calc = false;

    /**
     * Maps the boolean form of xml to the code 1 when true and 0 when false.
     */
    CHTabColModel(String name, String title, boolean xml, boolean editable, boolean visible, CFType vld) {
        this(name, title, xml ? 1 : 0, editable, visible, vld, null);
    }

    CHTabColModel(String name, String title, int xml, boolean editable, boolean visible, CFType vld) {
        this(name, title, xml, editable, visible, vld, null);
    }

    CHTabColModel(String name, String title, int xml, boolean editable, boolean visible, CFType vld, String tooltip) {
        this.name = name;
        this.title = title;
        this.xml = xml;
        this.editable = editable;
        this.visible = visible;
        this.vld = vld;
        this.tooltip = tooltip;
    }
}
