// Stand-in for RxPermissions (RxJava 2): asks the host activity for runtime permissions through
// a headless fragment and emits the answers: request(..) one Boolean for all, requestEach(..) one
// Permission per name. Permissions already held are answered at once.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public RxPermissions(android.support.v4.app.Fragment fragment) {
        this(fragment.getActivity());
    }

    public RxPermissions(androidx.fragment.app.Fragment fragment) {
        this(fragment.getActivity());
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> answers) {
                for (Permission answer : answers) {
                    if (!answer.granted) return false;
                }
                return true;
            }
        }).toObservable();
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (isGranted(permission)) emitter.onNext(new Permission(permission, true, false));
                    else missing.add(permission);
                }
                if (missing.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ask(missing.toArray(new String[0]), emitter);
                    }
                });
            }
        });
    }

    private void ask(String[] permissions, ObservableEmitter<Permission> emitter) {
        FragmentManager manager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragment.ask(permissions, emitter);
    }

    /** Headless fragment that receives the host's permission answers. */
    public static class RequestFragment extends android.app.Fragment {
        private final List<ObservableEmitter<Permission>> pending = new ArrayList<>();

        void ask(String[] permissions, ObservableEmitter<Permission> emitter) {
            pending.add(emitter);
            // Each call gets its own request code, its place in pending counted from 1. The
            // library's fragment instead asks with one fixed code and keeps its answers per
            // permission name.
            requestPermissions(permissions, pending.size());
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode < 1 || requestCode > pending.size() || pending.get(requestCode - 1) == null) return;
            ObservableEmitter<Permission> emitter = pending.set(requestCode - 1, null);
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(permissions[i], granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])));
            }
            emitter.onComplete();
        }
    }
}
