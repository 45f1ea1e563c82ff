/*
 * Lets the main window print, clear and validate whichever page is showing.
 */
package fme;

public interface Pagina_Base {
    void print_page();
    void clear_page();
    CHValid_Grp validar_pg();
}
