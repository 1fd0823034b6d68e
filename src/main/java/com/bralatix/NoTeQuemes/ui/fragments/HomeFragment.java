package com.bralatix.NoTeQuemes.ui.fragments;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.a.h;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.activities.MainActivity;
import com.bralatix.NoTeQuemes.ui.adapters.WeatherViewUpdater;
import com.bralatix.NoTeQuemes.ui.forecast.ForecastLoader;
import com.bralatix.NoTeQuemes.ui.location.LocationService;
import com.bralatix.NoTeQuemes.ui.util.UiHelper;

/**
 * Base screen with search, swipe refresh and location-driven forecast loading. listMode is 0 here,
 * and subclasses switch it through resetMode.
 */
public class HomeFragment extends h {

    protected Bundle parameters;
    protected boolean hasSavedData;
    protected int listMode;
    protected boolean shouldRequestPermission = true;

    protected android.support.v7.app.a_2 actionBar;
    protected LocationService locationTracker;
    protected SearchView searchView;


    @Override
    public View a(LayoutInflater i, ViewGroup c) {

        View view = i.inflate(R.layout.home_fragment, c, false);

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab_test);
        fab.setOnClickListener(new View.OnClickListener() {
            // Launch Intro Fragment
            public void onClick(View v) {
                // This relies on the navigation menu keeping this entry at index 1.
                MainActivity.navigationView.getMenu().getItem(1).setChecked(true);
                IntroFragment introFragment = new IntroFragment();
                A.a().a(introFragment).a().c();
                actionBar.a(R.string.test);
            }
        });
        // actionBar is set after the click listener is attached. The listener only reads it on
        // click, by which time it is assigned.
        actionBar = ((android.support.v7.app.c)j()).e().a();

        return view;
    }

    /**
     * The flag guard makes repeated calls do nothing after the first.
     */
    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        // Activa el menú de opciones del fragment
        if (!M) {
            M = true;
            if (m() && !I) {
                B.d();
            }
        }

    }

    @Override
    public void a(Menu menu, MenuInflater i) {
        super.a(menu, i);

        i.inflate(R.menu.home_menu,menu);

        MenuItem searchItem = menu.findItem(R.id.menu_busqueda_manual);
        SearchManager searchManager = (SearchManager) j().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) android.support.v4.view.g.a(searchItem);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(j().getComponentName()));
        searchView.setQueryHint(i().getString(R.string.busqueda_manual));
        searchView.setIconifiedByDefault(true);

        // The framework's search button is looked up by name. If the platform lacks this id,
        // magImage is null and the next line throws.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_button", null, null);
        ImageView magImage = (ImageView) searchView.findViewById(id);
        magImage.setImageResource(R.drawable.ic_search_white_24dp);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                // Any non-empty text dims the scroll view to 40% opacity. A zero-length animation
                // with fill-after holds that state until clearAnimation.
                if(newText.length() > 0) {
                    // Oscurecemos la pantalla de fondo
                    AlphaAnimation anim = new AlphaAnimation(0.4f, 0.4f);
                    anim.setDuration(0);
                    anim.setFillAfter(true);
                    j().findViewById(R.id.scroll).startAnimation(anim);
                    // Muestra el botón de búsqueda
                    searchView.setSubmitButtonEnabled(true);
                }
                else{
                    // Restaura la pantalla
                    j().findViewById(R.id.scroll).clearAnimation();
                    // Oculta el botón de búsqueda
                    searchView.setSubmitButtonEnabled(false);
                }
                // Returning false leaves the default text-change handling to the SearchView.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Empty queries are not consumed. A non-empty query closes the keyboard focus and
                // starts a load with the current mode.
                if (query.length() != 0) {
                    searchView.clearFocus();
                    new ForecastLoader(i(), j(), query, null, null, searchView, listMode, hasSavedData, null, null);
                    return true;
                }
                return false;
            }
        });

        // Listener cuando se cierra la vista de búsqueda
        int cancelButtonId = searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
        // This uses the same by-name lookup as the search button, with the same null risk if the
        // id is absent.
        ImageView cancelButton = (ImageView) searchView.findViewById(cancelButtonId);
        cancelButton.setImageResource(R.drawable.ic_close_white_24dp);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapse the action view
                searchView.onActionViewCollapsed();
                // Acción de búsqueda en el teclado
                searchView.setImeOptions(3);
                // Limpiamos la lista de resultados
                RecyclerView lista = (RecyclerView) j().findViewById(R.id.lista_busqueda);
                lista.setAdapter(null);
                // Reactiva el SwipeRefreshLayout al salir de la búsqueda
                MainActivity.swipeRefresh.setEnabled(true);
                // Restaura la pantalla
                j().findViewById(R.id.scroll).clearAnimation();
            }
        });

        // Obtenemos el SwipeRefreshLayout
        MainActivity.swipeRefresh = (SwipeRefreshLayout) j().findViewById(R.id.swipeRefresh);
        // Load forecasts when scroll up
        MainActivity.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.b(){
            @Override
            public void a() {
                // A pull-to-refresh always loads anew, because it passes false for saved data.
                // locationTracker is still null if permission was never granted.
                new ForecastLoader(i(), j(), null, null, null, searchView, listMode, false, null, locationTracker);
            }
        });
    }

    /**
     * Subclasses override this to select their mode. o() calls it before any mode is passed to the
     * tracker or loader.
     */
    protected void resetMode(){
        listMode = 0; // Forecast Mode
    }

    @Override
    public final void o() {
        super.o();

        // Non-null arguments mark saved data. hasSavedData is only ever set to true here, never
        // cleared.
        parameters = p;

        if(parameters != null){
            hasSavedData = true;
        }

        resetMode();

        // Permite el scroll de la lista y cierra el "Swipe de refresco"
        MainActivity.swipeRefresh.setEnabled(true);
        if(MainActivity.swipeRefresh.b)
            MainActivity.swipeRefresh.setRefreshing(false);

        // Comprobacion en tiempo de ejecucion de permisos de localizacion
        boolean permissionGranted = android.support.v4.b.a_2.a(j(), "android.permission.ACCESS_FINE_LOCATION") == 0;

        // With permission, a new tracker is created on every call. A forecast is fetched only when
        // there is no saved data.
        if(permissionGranted){
            locationTracker = new LocationService(i(), listMode);
            if(!hasSavedData){
                new ForecastLoader(i(), j(), null, null, null, searchView, listMode, hasSavedData, null, locationTracker);
            }
        }
        else {
            // Permission is requested at most once per fragment instance. Later calls without a
            // grant show the denied state instead.
            if(shouldRequestPermission) {
                String[] perms = {"android.permission.ACCESS_FINE_LOCATION"};
                android.support.v4.a.a_2.a(j(), perms);
                shouldRequestPermission = false;
            }
            else{
                // En caso de haber restaurado el estado de las variables, refrescamos las vistas
                if(listMode == 0){ // Para forecast => mostrar cartel permisos
                    new WeatherViewUpdater(j(), searchView, null);
                }
                else if(listMode == 1 && !hasSavedData){ // Para gráfica => mostrar cartel de no hay datos que graficar
                    LinearLayout sin_datos = (LinearLayout) j().findViewById(R.id.sin_datos);
                    sin_datos.setVisibility(View.VISIBLE);
                    RecyclerView lista = (RecyclerView) j().findViewById(R.id.lista_previsiones);
                    lista.setAdapter(null);
                    TextView localidad_toolbar = (TextView) j().findViewById(R.id.localidad_toolbar);
                    localidad_toolbar.setVisibility(View.GONE);
                }
                // The denial message is shown, and refresh is disabled until the user acts.
                Snackbar permisoDenegado = Snackbar.a(Q, R.string.permiso_denegado, -2)
                        .a(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });
                UiHelper.setSnackbarMaxLines(permisoDenegado);
                permisoDenegado.a();
                UiHelper.disableRefresh();
            }
        }
    }

    @Override
    public final void p() {
        super.p();
        // Disable location update service
        if(locationTracker != null)
            locationTracker.stopLocationUpdates();
    }

}
