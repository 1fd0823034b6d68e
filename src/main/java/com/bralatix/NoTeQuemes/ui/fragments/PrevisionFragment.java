/*
 * Shows hourly sun protection forecasts passed in as arguments: a list with the place name in the
 * toolbar, plus a bar chart of the UV index per hour that the options menu toggles with the list.
 * onCreateView builds the list and chart only when arguments are present; otherwise the
 * empty-state panel stays as laid out and no chart is set up. The inherited onResume calls
 * resetMode, which sets list mode 1 here. The chart menu item appears only once barChart exists.
 */
package com.bralatix.NoTeQuemes.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.adapters.PrevisionAdapter;
import com.bralatix.NoTeQuemes.ui.model.SunProtection;
import com.bralatix.NoTeQuemes.ui.util.UiHelper;
import com.bralatix.NoTeQuemes.ui.util.UvBarDataSet;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public final class PrevisionFragment extends HomeFragment {

    /**
     * Stays null when no arguments were passed, which keeps the chart item out of the menu.
     */
    private BarChart barChart;
    private LinearLayout emptyStateView;
    private RecyclerView forecastList;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // The arguments are needed here to fill the views; the inherited onResume reads them again
        // to set hasSavedData.
        parameters = getArguments();
        View view = inflater.inflate(R.layout.prevision_layout, container, false);
        emptyStateView = (LinearLayout) view.findViewById(R.id.sin_datos);

        // Mostrar datos en Previsión Fragment
        if(parameters != null) {

            emptyStateView.setVisibility(View.GONE);
            // Obtener valores de la previsión obtenida
            TextView toolbarTitle = (TextView) view.findViewById(R.id.localidad_toolbar);
            toolbarTitle.setVisibility(View.VISIBLE);
            // The bundle is expected to carry the place name under localidad and a parcelable
            // SunProtection list under previsiones.
            toolbarTitle.setText(parameters.getString("localidad"));

            forecastList = (RecyclerView) view.findViewById(R.id.lista_previsiones);
            forecastList.setHasFixedSize(true);

            LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(getActivity());
            forecastList.setLayoutManager(linearlayoutmanager);
            // Obtenemos el array con las previsiones a mostrar
            ArrayList<SunProtection> previsiones = parameters.getParcelableArrayList("previsiones");
            // Creamos el adaptador
            PrevisionAdapter adapter = new PrevisionAdapter(getActivity(), previsiones, getActivity(),searchView, linearlayoutmanager);
            // Asignamos el adaptador a la lista
            forecastList.setAdapter(adapter);
            // Le asignamos las cabeceras de cada día
            a.a.a.a.a.b headersDecoration = new a.a.a.a.a.b(adapter, true);
            forecastList.addItemDecoration(headersDecoration);

            setupChart(previsiones, view);
        }

        return view;
    }

    /**
     * Turns each forecast into one bar. The x index counts up from 0 in iteration order, so bar i
     * and label i belong to the same forecast, and the bar height is its UV index; for example, a
     * third forecast starting at 13 with index 7 becomes bar 2 at height 7 labelled 13h.
     */
    private void setupChart(Iterable<SunProtection> forecastList, View view) {
        barChart = (BarChart) view.findViewById(R.id.chart);

        ArrayList<BarEntry> listaIndices = new ArrayList<>();
        ArrayList<String> listaLabels = new ArrayList<>();
        int count = 0;
        for (SunProtection forecast: forecastList) {
            listaIndices.add(new BarEntry(forecast.uvIndex, count));
            // The label is the forecast's start hour followed by "h", in the same order as the bars.
            listaLabels.add(forecast.startHour + "h");
            count++;
        }
        // Barras coloreadas
        int[] colores = new int[] {
                R.color.divider, R.color.riesgobajo, R.color.riesgomoderado, R.color.riesgoalto,
                R.color.riesgomuyalto, R.color.riesgoextremo};

        // The colors array holds resource ids, not color values, ordered from divider through low
        // to extreme risk; setColors gets the context along with them.
        UvBarDataSet dataSet = new UvBarDataSet(listaIndices, getResources().getString(R.string.label_colores_chart));
        dataSet.setColors(colores, getContext());
        // 20% of each bar slot is left as space between bars.
        dataSet.setBarSpacePercent(20f);

        BarData data = new BarData(listaLabels, dataSet);
        data.setValueTextSize(12f);
        // Bar value labels are cut to whole numbers toward zero, so a UV value of 7.8 is printed
        // as 7.
        data.setValueFormatter(new IntegerValueFormatter());
        barChart.setData(data);

        // Configuraciones de los ejes
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setTextSize(10f);
        // Para que se muestren las horas completas
        xAxis.setSpaceBetweenLabels(0);

        barChart.getAxisRight().setEnabled(false);

        YAxis yAxis = barChart.getAxisLeft();
        // The left axis is pinned to 0–12 instead of scaling to the data; the right axis is
        // switched off above, so only this scale is drawn.
        yAxis.setAxisMaxValue(12f); // Máximo de la escala
        yAxis.setAxisMinValue(0); // Mínimo de la escala
        yAxis.setTextSize(12f);

        // Descripción
        barChart.setDescription("");

        // Leyenda
        Legend legend = barChart.getLegend();
        legend.setFormSize(10f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        legend.setTextSize(12f);
        legend.setTextColor(Color.BLACK);
        legend.setXEntrySpace(10f);
        legend.setYEntrySpace(10f);

        // With touch off, the chart cannot be zoomed, dragged or highlighted.
        barChart.setTouchEnabled(false);
    }

    public final class IntegerValueFormatter implements ValueFormatter {

        @Override
        public final String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Casting to int drops any fractional part before the value is turned into text.
            return ""+((int) value);
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Si ha una gráfica posible, muestra la opcion de mostrar como gráfica
        if(barChart != null) {
            // The chart item is added only after setupChart has assigned barChart.
            inflater.inflate(R.menu.prevision_menu, menu);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if(id == R.id.menu_grafica){
            // Cambiar de gráfica a lista y viceversa
            if(!barChart.isShown() && !emptyStateView.isShown()) {
                barChart.setVisibility(View.VISIBLE);
                forecastList.setVisibility(View.GONE);
                item.setIcon(R.drawable.ic_view_list_white_24dp);
                item.setTitle(R.string.lista_indices);
                // Pull-to-refresh stays off while the chart is up and is re-enabled when the list
                // returns.
                UiHelper.disableRefresh();
                // Animación de 2.5 segundos para montar la gráfica
                barChart.animateY(2500);
            }
            else{
                barChart.setVisibility(View.GONE);
                forecastList.setVisibility(View.VISIBLE);
                item.setIcon(R.drawable.ic_chart_bar_white_24dp);
                item.setTitle(R.string.action_grafica);
                MainActivity.swipeRefresh.setEnabled(true);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final void resetMode(){
        // Mode 1 sends the inherited onResume down its list-mode branches and passes 1 to the
        // tracker and loaders.
        listMode = 1; // ListMode
    }

}
