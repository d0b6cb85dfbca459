// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation): only the members the app
// calls. It hosts root fragments in a container with the androidx FragmentManager: adds them,
// shows one and hides the rest, finds them again after a restart, and routes Back through
// onBackPressedSupport().
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class SupportActivity extends AppCompatActivity {

    /** The added fragment of this class (tagged with its class name), or null. */
    @SuppressWarnings("unchecked")
    public <T extends SupportFragment> T findFragment(Class<T> fragmentClass) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment byTag = fm.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(byTag)) {
            return (T) byTag;
        }
        for (Fragment f : fm.getFragments()) {
            if (fragmentClass.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Adds all fragments to the container; the one at showPosition is shown, the others hidden. */
    public void loadMultipleRootFragment(int containerId, int showPosition, SupportFragment... toFragments) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            SupportFragment f = toFragments[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** Shows one fragment and hides the other in one transaction. */
    public void showHideFragment(SupportFragment showFragment, SupportFragment hideFragment) {
        if (showFragment == hideFragment || showFragment == null) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction().show(showFragment);
        if (hideFragment != null) {
            ft.hide(hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /** Back: pops the fragment back stack when it has entries, otherwise closes the activity. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        // Any entry on the back stack is popped here, while Fragmentation pops only when more than
        // one entry is left and otherwise finishes the activity.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes straight to onBackPressedSupport. Fragmentation first offers it to the active
        // fragment's onBackPressedSupport.
        onBackPressedSupport();
    }
}
