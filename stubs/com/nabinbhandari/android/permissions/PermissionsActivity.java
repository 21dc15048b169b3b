// Stand-in for nabinbhandari's Android Permissions library: the see-through activity that asks
// Android for the permissions Permissions.check found missing and passes the answer to the handler.
package com.nabinbhandari.android.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Shows any rationale as a long toast each time, unlike the library, which shows it in a dialog
 * and only after an earlier denial.
 */
public class PermissionsActivity extends Activity {
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_RATIONALE = "rationale";
    private static final int REQUEST = 6739;
    static PermissionHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String rationale = getIntent().getStringExtra(EXTRA_RATIONALE);
        if (rationale != null) Toast.makeText(this, rationale, Toast.LENGTH_LONG).show();
        requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : getIntent().getStringArrayExtra(EXTRA_PERMISSIONS)) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
        }
        PermissionHandler current = handler;
        handler = null;
        finish();
        if (current == null) return;
        if (denied.isEmpty()) current.onGranted();
        else current.onDenied(this, denied);
    }
}
