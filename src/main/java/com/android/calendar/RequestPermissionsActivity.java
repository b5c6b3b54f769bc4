/*
 * Gates the app on three permissions: calendar read, calendar write and contacts read. onCreate
 * requests them together. If the result grants all three, a widget-update broadcast goes out and
 * the main screen replaces this one. Otherwise the screen's action either asks again or, once
 * canRequest turns false, opens this app's system settings page. onResume re-checks all three, so
 * granting them in settings and coming back also opens the main screen.
 */
package com.android.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.calendar.R.id;
import com.android.calendar.R.layout;
import com.android.calendar.R.string;

public class RequestPermissionsActivity extends Activity {
    private static final String TAG = RequestPermissionsActivity.class.getSimpleName();
    private Context context;
    private TextView titleView;
    private TextView messageView;
    private RelativeLayout actionLayout;
    // Becomes false when the permissions can no longer be requested; the action then opens the app settings.
    private boolean canRequest = true;

    private void openAppSettings() {
        Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri packageUri = Uri.fromParts("package", getPackageName(), null);
        // NEW_TASK with CLEAR_TASK starts the settings page in a task of its own and clears any
        // task already holding it. On return, onResume re-checks the permissions.
        appSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        appSettings.setData(packageUri);
        startActivityForResult(appSettings, 1);

    }

    private void openMainScreen() {
        // App setup runs with the application context before the main activity starts. finish then
        // drops this screen, so Back does not lead to it.
        CalendarUtils.initializeApp(getApplicationContext());
        startActivity(new Intent(this, AllInOneActivity.class));
        finish();
    }

    private void onActionClick(View view) {
        requestOrOpenSettings();
    }

    private void requestOrOpenSettings() {
        if (!canRequest) {
            openAppSettings();
        } else {
            requestCalendarPermissions();
        }
    }

    /**
     * All three are asked in one call under request code 1. grantResults comes back in this
     * array's order, which the index checks in the result handler rely on.
     */
    private void requestCalendarPermissions() {
        ActivityCompat.requestPermissions(
          this,
          new String[] {
              Manifest.permission.READ_CALENDAR,
              Manifest.permission.WRITE_CALENDAR,
              Manifest.permission.READ_CONTACTS },
          1);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        Logger.debug(TAG, "onCreate");
        super.onCreate(bundle);
        context = this;
        setContentView(layout.permissionsLayout);
        titleView = findViewById(id.titleId);
        messageView = findViewById(id.messageId);
        actionLayout = findViewById(id.actionLayoutId);
        // The request starts on every creation. canRequest begins true, so the following onResume
        // shows the request message with the title hidden.
        requestCalendarPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        Logger.debug(TAG, "onRequestPermissionsResult" + grantResults.toString());
        if (requestCode == 1) {
            // Indices 0, 1 and 2 stand for the three permissions in request order. An empty
            // result, as when the request is interrupted, fails the length test and goes to the
            // else branch.
            if (grantResults.length > 0
              && grantResults[0] == PackageManager.PERMISSION_GRANTED
              && grantResults[1] == PackageManager.PERMISSION_GRANTED
              && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                // The broadcast carries only the appwidget update action, with no target or
                // extras, and is sent before the main screen opens.
                Intent updateWidgetIntent = new Intent();
                updateWidgetIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                sendBroadcast(updateWidgetIntent);
                openMainScreen();
            } else {
                // If any of the three is denied and no longer offers a rationale, canRequest becomes
                // false and the action switches to the settings page. A granted one offers none.
                canRequest = (checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                  || shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) &&
                  (checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                  || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)) &&
                  (checkSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                  || shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS));
                // This is a direct call, not a lifecycle step. It reruns the permission check and
                // redraws the title and message for the new canRequest.
                onResume();
            }
        }
    }

    @Override
    protected void onResume() {
        Logger.debug(TAG, "onResume");
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR)
          == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(
          this,
          Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
          && ContextCompat.checkSelfPermission(
          this,
          Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            openMainScreen();
        }
        if (!canRequest) {
            titleView.setVisibility(View.VISIBLE);
            messageView.setText(context.getString(string.permissionSettingsHint));
        } else {
            titleView.setVisibility(View.GONE);
            messageView.setText(context.getString(string.permissionRequestMessage));
        }
        // The listener is set again on each resume, replacing the one before.
        // requestOrOpenSettings reads canRequest at click time.
        actionLayout.setOnClickListener(v -> onActionClick(v));
    }
}
