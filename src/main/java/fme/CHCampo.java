/*
 * Base class for a form field bound to one component: v holds the text, show pushes it to the
 * component, and setStringValue stores, shows and notifies the owner record.
 */
package fme;

abstract class CHCampo {

    String name;
    String v = "";
    CBRegisto owner;

    CHCampo(String name, CBRegisto owner) {
        this.name = name;
        this.owner = owner;
    }

    // Mostra o valor v no componente
    abstract void show();

    void setStringValue(String s) {
        v = s == null ? "" : s;
        show();
        if (owner != null) owner.on_update(name);
    }

    // Alteração feita pelo utilizador
    void user_value(String s) {
        // An unchanged value stops here, so repeated events such as focus loss do not re-run
        // on_update.
        if (s.equals(v)) return;
        setStringValue(s);
    }

    boolean isEmpty() {
        return v.length() == 0;
    }

    double valueAsDouble() {
        return _lib.to_double(v);
    }
}
