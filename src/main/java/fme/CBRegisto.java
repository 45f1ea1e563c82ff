/*
 * Holds named form fields in Campos. xmlValue sets a field by its tag name, and xmlPrint writes
 * each non-empty field plus whatever on_xml adds for it. Subclasses override on_update to react
 * when a field changes.
 */
package fme;

import java.util.Vector;

class CBRegisto extends XMLDataHandler {

    Vector<CHCampo> Campos = new Vector<CHCampo>();
    boolean started = false;

    CHCampo getByName(String name) {
        for (CHCampo c : Campos)
            if (c.name.equals(name)) return c;
        return null;
    }

    void on_update(String tag) {
    }

    String on_xml(String tag) {
        return "";
    }

    /**
     * Emits tag_d with the dCol text that table t gives for the field's current code in cCol.
     */
    String on_xml_d(String tag, CTabela t) {
        return _lib.xml_encode(tag + "_d", t.lookup(t.cCol, getByName(tag).v, t.dCol));
    }

    void clear() {
        for (CHCampo c : Campos) c.setStringValue("");
    }

    @Override
    public String xmlPrint() {
        String xml = "";
        for (CHCampo c : Campos)
            if (!c.isEmpty()) xml += _lib.xml_encode(c.name, c.v) + on_xml(c.name);
        return xml;
    }

    @Override
    public void xmlValue(String path, String tag, String v) {
        CHCampo c = getByName(tag);
        if (c != null) c.setStringValue(v);
    }
}
