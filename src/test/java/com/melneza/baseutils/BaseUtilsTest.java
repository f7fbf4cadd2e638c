/*
 * Checks shared helpers from baseutils: `SpUtils` storage round trips, `AesUtils` decrypting its
 * own output, and `MPermission` routing permission results to methods annotated with the matching
 * request code. The routing cases cover handlers inherited from a superclass, a request whose
 * permissions are already granted, and a request made from a fragment that must be answered to
 * that fragment. Runs with a plain `Application`.
 */
package com.melneza.baseutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melneza.baseutils.permission.MPermission;
import com.melneza.baseutils.permission.annotation.OnMPermissionDenied;
import com.melneza.baseutils.permission.annotation.OnMPermissionGranted;
import com.melneza.baseutils.permission.annotation.OnMPermissionNeverAskAgain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseUtilsTest {
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    /**
     * Each handler is tagged with request code 7 and appends its own marker, so `outcome` records
     * which handlers ran and in what order.
     */
    public static class BaseHost extends Activity {
        public String outcome = "";

        @OnMPermissionGranted(7)
        public void granted() {
            outcome += "granted;";
        }

        @OnMPermissionDenied(7)
        public void denied() {
            outcome += "denied;";
        }

        @OnMPermissionNeverAskAgain(7)
        public void neverAsk() {
            outcome += "never;";
        }
    }

    /**
     * `Host` declares no handler itself, so results reach it only if lookup walks up to
     * `BaseHost`'s annotated methods.
     */
    public static class Host extends BaseHost {
    }

    public static class AudioFragment extends Fragment {
        public boolean granted;

        @OnMPermissionGranted(111)
        public void granted() {
            granted = true;
        }

        /**
         * The fragment hands its result to `MPermission`; without this override the annotated
         * `granted()` would never be called.
         */
        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    @Test
    public void spUtilsRoundTrip() {
        // Writes go through both the generic `put` and the typed setters, and reads through both
        // kinds of getter; after `remove` the default comes back.
        SpUtils.putString("name", "值");
        SpUtils.put("count", 3);
        SpUtils.putBoolean("is_first_enter", false);
        assertEquals("值", SpUtils.get("name", ""));
        assertEquals(3, SpUtils.getInt("count", 0));
        assertFalse(SpUtils.getBoolean("is_first_enter", true));
        SpUtils.remove("name");
        assertEquals("gone", SpUtils.getString("name", "gone"));
    }

    @Test
    public void aesDecryptsWhatItEncrypts() {
        String json = "{\"type\":3,\"title\":\"学习\"}";
        String secret = AesUtils.encrypt(json);
        // The ciphertext must differ from the input and decrypt back to the same JSON.
        assertNotEquals(json, secret);
        assertEquals(json, AesUtils.decrypt(secret));
    }

    @Test
    public void resultReachesTheInheritedHandlerOfItsOutcome() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        String[] audio = {AUDIO};
        // Trace: code 7 granted adds `granted;`; code 8 has no handler and adds nothing; denied
        // with rationale shown adds `denied;`; denied with no rationale adds `never;`.
        MPermission.onRequestPermissionsResult(host, 7, audio, new int[]{PackageManager.PERMISSION_GRANTED});
        MPermission.onRequestPermissionsResult(host, 8, audio, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, true);
        MPermission.onRequestPermissionsResult(host, 7, audio, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(host.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, false);
        MPermission.onRequestPermissionsResult(host, 7, audio, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("granted;denied;never;", host.outcome);
    }

    @Test
    public void requestWithNothingMissingCallsGrantedAtOnce() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // With audio already granted, `request()` calls the granted handler at once, with no
        // result round trip.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        MPermission.with(host).addRequestCode(7).permissions(AUDIO).request();
        assertEquals("granted;", host.outcome);
    }

    @Test
    public void fragmentRequestIsAnsweredToTheFragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AudioFragment fragment = new AudioFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "audio").commitNow();
        MPermission.with(fragment).addRequestCode(111).permissions(AUDIO).request();

        // The code the activity actually sent is read back rather than assuming 111; feeding the
        // grant through the activity must still reach the fragment's handler.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        activity.onRequestPermissionsResult(requestCode, new String[]{AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(true, fragment.granted);
    }
}
