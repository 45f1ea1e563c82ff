/*
 * Sums quantity times price over the sales rows, separately for the p and c columns. If VariaProv
 * has started, it receives the sums under "1", with val[0] holding the rounded p sum and slots 1
 * to 20 the rounded c sum.
 */
package fme;

// Sem página: leva as vendas da componente agrícola à variação dos proveitos
class CBTabela_RentAgr extends CBTabela {

    void on_update_vendas(CBTabela vendas) {
        double p = 0, c = 0;
        for (int i = 0; i < vendas.dados.size(); i++) {
            p += _lib.to_double(vendas.getColValue("quant_p", i)) * _lib.to_double(vendas.getColValue("preco_p", i));
            c += _lib.to_double(vendas.getColValue("quant_c", i)) * _lib.to_double(vendas.getColValue("preco_c", i));
        }
        double[] val = new double[21];
        java.util.Arrays.fill(val, _lib.round(c));
        val[0] = _lib.round(p);
        if (CBData.VariaProv.started) {
            CBData.VariaProv.on_update_rentab("1", val);
            CBData.VariaProv.refresh();
        }
    }
}
