/*
 * Hosts the app's screens in one content frame, switching fragments from a navigation drawer and
 * from toolbar actions. On first launch it shows a terms dialog: accepting stores a flag, starts
 * analytics and shows the home fragment, while declining turns off Firebase collection and closes
 * the activity. Once the flag is stored, later launches skip the dialog and go straight to
 * analytics and the home fragment. Each resume rebuilds a switch in the drawer, shown only while
 * fine location permission is granted, that flips a stored notification preference and schedules
 * or cancels the alert broadcast. The refresh layout and drawer view sit in static fields so the
 * forecast adapter can reach them.
 */
package com.bralatix.NoTeQuemes.ui.activities;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import application.AppController;

import com.bralatix.NoTeQuemes.R;
import com.bralatix.NoTeQuemes.ui.fragments.ConditionsFragment;
import com.bralatix.NoTeQuemes.ui.fragments.CreditsFragment;
import com.bralatix.NoTeQuemes.ui.fragments.HomeFragment;
import com.bralatix.NoTeQuemes.ui.fragments.IntroFragment;
import com.bralatix.NoTeQuemes.ui.fragments.PrevisionFragment;
import com.bralatix.NoTeQuemes.ui.receivers.RecibidorAlertasClima;
import com.bralatix.NoTeQuemes.ui.util.UiHelper;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

/**
 * Actividad principal: Navigation Drawer y switch de las notificaciones por clima
 */

public class MainActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    /**
     * Static so PrevisionAdapter can stop the spinner after binding rows; it stays null until
     * onCreate has run.
     */
    public static SwipeRefreshLayout swipeRefresh;
    /**
     * Static so PrevisionAdapter can change the checked drawer item when it swaps fragments
     * itself.
     */
    public static NavigationView navigationView;
    /**
     * Null until initAnalytics runs, which only happens once the terms are accepted; the share
     * action checks for null before sending.
     */
    public static Tracker tracker;
    SharedPreferences preferences;
    FirebaseAnalytics analytics;
    /**
     * Static, so it outlives this instance; it starts at 0, so the first back press always shows
     * the toast.
     */
    private static long lastBackPressTime;


    /**
     * Skips silently when no support action bar is attached.
     */
    private void setSubtitle(String subtitle) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setSubtitle(subtitle);
    }

    /**
     * Must run before any tracker.send. The cast throws ClassCastException if the application
     * object is not an AppController.
     */
    final void initAnalytics() {
        AppController application = (AppController) getApplication();
        tracker = application.getDefaultTracker();

        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setAnalyticsCollectionEnabled(true);
    }

    /**
     * A null fragment means the home screen and also resets the subtitle; for other fragments the
     * caller sets the subtitle. Each call adds a back stack entry.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragment != null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();
        } else {
            fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment()).addToBackStack(null).commit();
            setSubtitle(getString(R.string.condiciones_actuales));
        }
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 2000 ms. Example: a press at 10000 ms stores that
        // time; a press at 11500 meets 10000+2000 > 11500 and finishes, while one at 12500 shows
        // the toast again and restarts the window. super is never called, so back never pops
        // fragments.
        if (lastBackPressTime + 2000> System.currentTimeMillis()) {
            finish();
        } else {
            Toast.makeText(getBaseContext(), R.string.back_pressed, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_bar_main);

        // Quitar la notificación de alertas que pudiera estar visible
        NotificationManager notiManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notiManager.cancel(99);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
            // The up button is handled as android.R.id.home in onOptionsItemSelected, where it
            // opens the drawer.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Si aún no se han aceptado las condiciones de uso, mostrar el aviso.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The default of false makes the dialog appear on a first run, before anything has been
        // stored.
        if (!preferences.getBoolean("aceptacondiciones", false)) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

            String title = (getString(R.string.condicionesuso)).toUpperCase();
            builder.setTitle(title);

            // Both branches parse the same HTML string; the one-argument form is the only one
            // available below API 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setMessage(Html.fromHtml(getString(R.string.condiciones_descripcion), Html.FROM_HTML_MODE_LEGACY));
            } else {
                @SuppressWarnings("deprecation")
                Spanned aux = Html.fromHtml(getString(R.string.condiciones_descripcion));
                builder.setMessage(aux);
            }

            builder.setPositiveButton(getString(R.string.btn_dialogo_aceptar), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // Order matters: the flag is saved, then initAnalytics sets tracker, which the
                    // send on the next lines needs, and only then is the home fragment shown.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("aceptacondiciones", true);
                    editor.apply();
                    initAnalytics();
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Acción").setAction("Aceptadas Condiciones").build());
                    showFragment(null);
                }
            });
            builder.setNegativeButton(getString(R.string.btn_dialogo_declinar), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int id) {
                    // The flag is not saved here, so the dialog appears again on the next launch.
                    FirebaseAnalytics.getInstance(MainActivity.this).setAnalyticsCollectionEnabled(false);
                    finish();
                }
            });
            android.support.v7.app.AlertDialog alertBox = builder.create();
            alertBox.show();
            // The message view exists only after show(), so this lookup has to follow it; the link
            // movement method makes links in the HTML message tappable.
            TextView message = (TextView) alertBox.findViewById(android.R.id.message);
            message.setMovementMethod(LinkMovementMethod.getInstance());

            // getButton returns null for a button the dialog lacks, hence each check.
            Button buttonPositive = alertBox.getButton(DialogInterface.BUTTON_POSITIVE);
            if (buttonPositive != null)
                buttonPositive.setTextColor(Color.BLACK);

            Button buttonNegative = alertBox.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (buttonNegative != null)
                buttonNegative.setTextColor(Color.BLACK);

        } else {
            initAnalytics();

            showFragment(null);
        }

        // These lookups run after the dialog branch; nothing above them reads these fields
        // synchronously, and the dialog listeners only run later.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        assert navigationView != null;
        // Starts with the first drawer entry highlighted, matching the home fragment shown above.
        navigationView.getMenu().getItem(0).setChecked(true);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public final boolean onNavigationItemSelected(MenuItem item) {
                Fragment fragment = null;


                // Any id not listed leaves fragment null, which showFragment turns into the home
                // fragment.
                switch (item.getItemId()) {
                    case R.id.nav_condiciones_actuales:
                        fragment = new HomeFragment();
                        break;
                    // This item hosts the notification switch, so a tap leaves the fragment,
                    // subtitle and open drawer unchanged.
                    case R.id.nav_alertas_info:
                        return true;
                    case R.id.nav_prevision:
                        fragment = new PrevisionFragment();
                        break;
                    case R.id.nav_condiciones_de_uso:
                        fragment = new ConditionsFragment();
                        break;
                    case R.id.nav_test:
                        fragment = new IntroFragment();
                        break;
                    case R.id.nav_creditos:
                        fragment = new CreditsFragment();
                        break;
                    // fragment stays null here, so the code below still commits a home fragment
                    // and sets the subtitle while the activity finishes.
                    case R.id.nav_log_out:
                        finish();
                        break;
                }


                // Mostrar el fragment elegido
                showFragment(fragment);

                // Nombre para Actionbar
                setSubtitle(String.valueOf(item.getTitle()));

                // Cerrar el drawer
                drawerLayout.closeDrawers();
                // Returning true shows the tapped item as selected.
                return true;
            }
        });
    }


    //Creación del menú Toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        UiHelper.showSkinTypeImage(this);
        return true;
    }

    //Botones de acción del Toolbar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays null for the cases that return early; only the rate and contact cases reach
        // startActivity below.
        Intent intent = null;
        Uri uri;
        switch (item.getItemId()) {

            // Hamburguesa: abrir el drawer del lado de inicio
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                return true;

            // Valorar
            case R.id.action_valorar:
                Intent rateIntent = new Intent(Intent.ACTION_VIEW);
                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.sunapp"));
                // A chooser wraps the view intent, so the user always picks the app that opens the
                // store page.
                intent = Intent.createChooser(rateIntent, getResources().getString(R.string.valorar));
                break;


            // Compartir
            case R.id.action_compartir:
                Intent compartir = new Intent(Intent.ACTION_SEND);
                compartir.setType("text/plain");
                // The shared text is the resource string followed by the store link on its own
                // line.
                String texto = getString(R.string.texto_compartir) + "\n" + "https://play.google.com/store/apps/details?id=com.example.sunapp";
                compartir.putExtra(Intent.EXTRA_TEXT, texto);
                startActivity(Intent.createChooser(compartir, (this.getResources().getString(R.string.compartir))));

                // tracker is null if initAnalytics has not run in this process.
                if (tracker != null)
                    tracker.send(new HitBuilders.EventBuilder().setCategory("Acción").setAction("Compartir").build());
                return true;

            //Contactar
            case R.id.action_contactar:

                // The app name and body go through Uri.encode so that spaces or ampersands in them
                // cannot break the mailto query string.
                uri = Uri.parse("mailto:info@sunapp.example?subject=" +
                        Uri.encode(this.getResources().getString(R.string.app_name)) + "&body=" + Uri.encode(getString(R.string.texto_mail)));
                // ACTION_SENDTO with mailto data limits the chooser to apps that handle mail.
                Intent send = new Intent(Intent.ACTION_SENDTO);
                send.setData(uri);
                intent = Intent.createChooser(send, getString(R.string.dialogo_mail));

                break;

            default:
                // Unhandled items go to the superclass, which returns false for them.
                return super.onOptionsItemSelected(item);

        }

        startActivity(intent);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a permission granted later shows the item on the next return
        // to this screen.
        boolean permissionGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;

        if (permissionGranted) {
            navigationView.getMenu().findItem(R.id.nav_alertas).setVisible(true);
            // A new Switch replaces the previous action view on each resume; its state comes from
            // the stored preference, not from the old switch. Multi-line settings let long text
            // wrap.
            Switch drawerSwitch = new Switch(this);
            drawerSwitch.setMaxLines(10);
            drawerSwitch.setSingleLine(false);
            navigationView.getMenu().findItem(R.id.nav_alertas_info).setActionView(drawerSwitch);
            // The state is set before the listener is attached, so restoring it does not count as
            // a user toggle.
            drawerSwitch.setChecked(preferences.getBoolean("notificaciones", false));
            drawerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    SharedPreferences.Editor editor = preferences.edit();
                    int toast = R.string.toast_desactivadas_notis;
                    // The branch is chosen from the stored preference, not from isChecked: stored
                    // false leads to enabling, stored true to disabling. The else-if rereads the
                    // same key, so it acts as a plain else.
                    if (!preferences.getBoolean("notificaciones", false)) {
                        editor.putBoolean("notificaciones", true);

                        // Cancelar por si hubiera una ya alarma radiacion ultravioleta programada
                        UiHelper.cancelUvAlarm(MainActivity.this);
                        // After cancelling through UiHelper, a one-shot RTC_WAKEUP alarm is set
                        // for the current time, so the broadcast to RecibidorAlertasClima fires
                        // almost at once.
                        PendingIntent pintent = PendingIntent.getBroadcast(MainActivity.this, 99,
                                new Intent(MainActivity.this, RecibidorAlertasClima.class), 0);
                        AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        alarm.set(AlarmManager.RTC_WAKEUP, Calendar.getInstance().getTimeInMillis(), pintent);
                        toast = R.string.toast_activadas_notis;
                        Toast.makeText(MainActivity.this, toast, Toast.LENGTH_LONG).show();

                    } else if (preferences.getBoolean("notificaciones", false)) {
                        // Disabling keeps the toast resource chosen above, the 'disabled' message.
                        editor.putBoolean("notificaciones", false);
                        UiHelper.cancelUvAlarm(MainActivity.this);
                        Toast.makeText(MainActivity.this, toast, Toast.LENGTH_LONG).show();
                    }

                    // Both branches write through this editor; apply saves in the background.
                    editor.apply();
                }
            });
        } else{
            // Without permission only nav_alertas is hidden; the switch item is not changed here.
            navigationView.getMenu().findItem(R.id.nav_alertas).setVisible(false);
        }
    }

}
