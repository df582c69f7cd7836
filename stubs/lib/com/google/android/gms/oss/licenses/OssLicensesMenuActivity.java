// Stand-in for Play Services OSS Licenses (com.google.android.gms:play-services-oss-licenses), which no
// registry here serves. Written from the app's calls; not the library's code. Like the library it lists
// the entries of res/raw/third_party_license_metadata ("offset:length name" a line) and shows the text
// of one (a slice of res/raw/third_party_licenses) when tapped; without those files it says so.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the raw resources third_party_license_metadata and third_party_licenses as UTF-8 and turns
 * each metadata line of the form offset:length name into a list entry, skipping lines that do not
 * parse; it shows a plain message when no entry parses, and tapping an entry opens a dialog with
 * that byte range of the licence text, cut short at the text's end.
 */
public class OssLicensesMenuActivity extends Activity {

    private static String activityTitle = "Open source licences";

    /** Sets the title the list shows (as the library's static setter). */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle);
        final String metadata = readRaw("third_party_license_metadata");
        final String licences = readRaw("third_party_licenses");
        final List<String> names = new ArrayList<>();
        final List<int[]> slices = new ArrayList<>();
        if (metadata != null) {
            for (String line : metadata.split("\n")) {
                int space = line.indexOf(' ');
                int colon = line.indexOf(':');
                if (space < 0 || colon < 0 || colon > space) continue;
                try {
                    int offset = Integer.parseInt(line.substring(0, colon).trim());
                    int length = Integer.parseInt(line.substring(colon + 1, space).trim());
                    names.add(line.substring(space + 1).trim());
                    slices.add(new int[] {offset, length});
                } catch (NumberFormatException ignored) {
                    // a line that is not an entry
                }
            }
        }
        if (names.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setPadding(32, 32, 32, 32);
            empty.setText("No licence information is bundled with this build.");
            setContentView(empty);
            return;
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            int[] slice = slices.get(position);
            String text = "";
            if (licences != null) {
                byte[] bytes = licences.getBytes(StandardCharsets.UTF_8);
                int start = Math.min(slice[0], bytes.length);
                int end = Math.min(start + slice[1], bytes.length);
                text = new String(bytes, start, end - start, StandardCharsets.UTF_8);
            }
            new AlertDialog.Builder(this)
                    .setTitle(names.get(position))
                    .setMessage(text)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        });
        setContentView(list);
    }

    private String readRaw(String name) {
        Resources resources = getResources();
        int id = resources.getIdentifier(name, "raw", getPackageName());
        if (id == 0) return null;
        try (InputStream in = resources.openRawResource(id)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
