/*
 * Serves as the forecast home screen and as a base class whose resetMode picks the list mode.
 * onCreateView wires a floating button that opens the intro test, and onCreateOptionsMenu wires a
 * SearchView for manual place searches and the pull-to-refresh control shared through
 * MainActivity. onResume reads the arguments to decide whether data is already present and lets
 * resetMode set listMode. With fine location permission it then starts a LocationService and,
 * without saved data, a ForecastLoader. Without permission it asks once, and on later resumes it
 * shows the denied state. onPause stops the location updates started there.
 */
package com.bralatix.NoTeQuemes.ui.fragments;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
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

public class HomeFragment extends Fragment {

    /**
     * Arguments read in onResume; a non-null bundle means forecast data was passed in.
     */
    protected Bundle parameters;
    /**
     * Only ever set to true, in onResume when arguments exist; while true, onResume skips the
     * automatic forecast load.
     */
    protected boolean hasSavedData;
    /**
     * 0 for forecast mode, 1 for the list mode set by PrevisionFragment; resetMode sets it, and it
     * is passed to LocationService and to every ForecastLoader started here.
     */
    protected int listMode;
    /**
     * Makes onResume ask for the location permission only once per fragment instance; after that,
     * a missing permission leads to the denied state instead of a new prompt.
     */
    protected boolean shouldRequestPermission = true;

    protected android.support.v7.app.ActionBar actionBar;
    /**
     * Created on each onResume that has permission and stopped in onPause; it stays null while
     * permission has never been granted.
     */
    protected LocationService locationTracker;
    protected SearchView searchView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.home_fragment, container, false);

        FloatingActionButton fab = (FloatingActionButton) view.findViewById(R.id.fab_test);
        fab.setOnClickListener(new View.OnClickListener() {
            // Launch Intro Fragment
            public void onClick(View v) {
                // Checks the second drawer entry so the drawer matches the IntroFragment shown
                // next; the transaction goes on the back stack so Back returns here.
                MainActivity.navigationView.getMenu().getItem(1).setChecked(true);
                IntroFragment introFragment = new IntroFragment();
                getFragmentManager().beginTransaction().replace(R.id.content_frame, introFragment).addToBackStack(null).commit();
                // actionBar is assigned further down in onCreateView, before any click can run, so
                // it is set by the time this executes.
                actionBar.setSubtitle(R.string.test);
            }
        });
        actionBar = ((android.support.v7.app.AppCompatActivity)getActivity()).getSupportActionBar();

        return view;
    }

    /**
     * setHasOptionsMenu keeps a flag, so repeated calls do nothing after the first.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Activa el menú de opciones del fragment
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.home_menu,menu);

        MenuItem searchItem = menu.findItem(R.id.menu_busqueda_manual);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setQueryHint(getContext().getString(R.string.busqueda_manual));
        searchView.setIconifiedByDefault(true);

        // The SearchView's built-in search button is found by its framework resource name so its
        // icon can be swapped for a white one; the close button below is found the same way.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_button", null, null);
        ImageView magImage = (ImageView) searchView.findViewById(id);
        magImage.setImageResource(R.drawable.ic_search_white_24dp);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {

                // A non-empty query dims the scroll view to 40% opacity. A zero-length
                // AlphaAnimation from 0.4 to 0.4 with fill-after holds that alpha until
                // clearAnimation runs. The submit button is shown only while there is text.
                if(newText.length() > 0) {
                    // Oscurecemos la pantalla de fondo
                    AlphaAnimation anim = new AlphaAnimation(0.4f, 0.4f);
                    anim.setDuration(0);
                    anim.setFillAfter(true);
                    getActivity().findViewById(R.id.scroll).startAnimation(anim);
                    // Muestra el botón de búsqueda
                    searchView.setSubmitButtonEnabled(true);
                }
                else{
                    // Restaura la pantalla
                    getActivity().findViewById(R.id.scroll).clearAnimation();
                    // Oculta el botón de búsqueda
                    searchView.setSubmitButtonEnabled(false);
                }
                // Returning false leaves the SearchView's default handling of text changes in
                // place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query returns false so the SearchView handles it. Otherwise focus is
                // cleared and a ForecastLoader is started for the typed text, with no location
                // tracker.
                if (query.length() != 0) {
                    searchView.clearFocus();
                    new ForecastLoader(getContext(), getActivity(), query, null, null, searchView, listMode, hasSavedData, null, null);
                    return true;
                }
                return false;
            }
        });

        // Listener cuando se cierra la vista de búsqueda
        int cancelButtonId = searchView.getContext().getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView cancelButton = (ImageView) searchView.findViewById(cancelButtonId);
        cancelButton.setImageResource(R.drawable.ic_close_white_24dp);
        // Closing the search collapses it, empties the results list by removing its adapter,
        // re-enables pull-to-refresh and undoes the dimming set in onQueryTextChange.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapse the action view
                searchView.onActionViewCollapsed();
                // Acción de búsqueda en el teclado
                searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                // Limpiamos la lista de resultados
                RecyclerView lista = (RecyclerView) getActivity().findViewById(R.id.lista_busqueda);
                lista.setAdapter(null);
                // Reactiva el SwipeRefreshLayout al salir de la búsqueda
                MainActivity.swipeRefresh.setEnabled(true);
                // Restaura la pantalla
                getActivity().findViewById(R.id.scroll).clearAnimation();
            }
        });

        // Obtenemos el SwipeRefreshLayout
        MainActivity.swipeRefresh = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipeRefresh);
        // Load forecasts when scroll up
        MainActivity.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                // A pull to refresh always reloads with hasSavedData false and the current
                // locationTracker, which may be null if permission has not been granted in
                // onResume.
                new ForecastLoader(getContext(), getActivity(), null, null, null, searchView, listMode, false, null, locationTracker);
            }
        });
    }

    /**
     * Subclasses override this to select their mode. onResume() calls it before any mode is passed
     * to the tracker or loader.
     */
    protected void resetMode(){
        listMode = 0; // Forecast Mode
    }

    @Override
    public final void onResume() {
        super.onResume();

        // A fragment created without arguments keeps hasSavedData false, so it loads a forecast
        // itself once permission is granted.
        parameters = getArguments();

        if(parameters != null){
            hasSavedData = true;
        }

        // Besides feeding the tracker and loader, listMode from resetMode also picks which
        // denied-permission branch runs further down.
        resetMode();

        // Permite el scroll de la lista y cierra el "Swipe de refresco"
        MainActivity.swipeRefresh.setEnabled(true);
        // A refresh spinner left running from an earlier load is stopped here.
        if(MainActivity.swipeRefresh.isRefreshing())
            MainActivity.swipeRefresh.setRefreshing(false);

        // Comprobacion en tiempo de ejecucion de permisos de localizacion
        boolean permissionGranted = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if(permissionGranted){
            // Each resume creates a new LocationService; the previous one was already stopped in
            // onPause.
            locationTracker = new LocationService(getContext(), listMode);
            if(!hasSavedData){
                new ForecastLoader(getContext(), getActivity(), null, null, null, searchView, listMode, hasSavedData, null, locationTracker);
            }
        }
        else {
            if(shouldRequestPermission) {
                String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                // Request code 1 tags this request. The flag is cleared right after, so a later
                // resume without the permission goes to the denied branch instead of asking again.
                ActivityCompat.requestPermissions(getActivity(), perms, 1);
                shouldRequestPermission = false;
            }
            else{
                // En caso de haber restaurado el estado de las variables, refrescamos las vistas
                if(listMode == 0){ // Para forecast => mostrar cartel permisos
                    new WeatherViewUpdater(getActivity(), searchView, null);
                }
                else if(listMode == 1 && !hasSavedData){ // Para gráfica => mostrar cartel de no hay datos que graficar
                    LinearLayout sin_datos = (LinearLayout) getActivity().findViewById(R.id.sin_datos);
                    sin_datos.setVisibility(View.VISIBLE);
                    RecyclerView lista = (RecyclerView) getActivity().findViewById(R.id.lista_previsiones);
                    lista.setAdapter(null);
                    TextView localidad_toolbar = (TextView) getActivity().findViewById(R.id.localidad_toolbar);
                    localidad_toolbar.setVisibility(View.GONE);
                }
                // LENGTH_INDEFINITE keeps the message up until it is dismissed, for example
                // through the accept action, whose listener is empty. Refresh is then disabled
                // while the permission is missing.
                Snackbar permisoDenegado = Snackbar.make(getView(), R.string.permiso_denegado, Snackbar.LENGTH_INDEFINITE)
                        .setAction(R.string.btn_dialogo_aceptar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                });
                UiHelper.setSnackbarMaxLines(permisoDenegado);
                permisoDenegado.show();
                UiHelper.disableRefresh();
            }
        }
    }

    @Override
    public final void onPause() {
        // Stops the tracker made in onResume; the null check covers resumes where permission was
        // never granted.
        super.onPause();
        // Disable location update service
        if(locationTracker != null)
            locationTracker.stopLocationUpdates();
    }

}
