/*
 * An abstract base whose defaults write empty XML, ignore incoming values and name no page.
 */
package fme;

abstract class XMLDataHandler {

    String tag;

    public String xmlPrint() {
        return "";
    }

    public void xmlValue(String path, String tag, String v) {
    }

    public String getPagina() {
        return null;
    }
}
