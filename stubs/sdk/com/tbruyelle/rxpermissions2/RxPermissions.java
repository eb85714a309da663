// Stand-in for com.tbruyelle.rxpermissions2.RxPermissions (RxPermissions 0.10, JitPack only): reports
// granted permissions at once and asks for the others through a headless fragment, emitting each
// answer when the user gives it.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = RxPermissions.class.getSimpleName();

    private final Fragment fragment;

    public RxPermissions(Fragment fragment) {
        this.fragment = fragment;
    }

    private RxPermissionsFragment getRxPermissionsFragment() {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        RxPermissionsFragment permissionsFragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (permissionsFragment == null) {
            permissionsFragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(permissionsFragment, TAG).commitNow();
        }
        return permissionsFragment;
    }

    public boolean isGranted(String permission) {
        // Checks the permission on every API level, whereas the library reports true below Android
        // 6.0 without checking.
        return ContextCompat.checkSelfPermission(fragment.requireContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isRevoked(String permission) {
        // Calls isPermissionRevokedByPolicy on every API level, whereas the library returns false
        // below Android 6.0.
        return fragment.requireContext().getPackageManager()
                .isPermissionRevokedByPolicy(permission, fragment.requireContext().getPackageName());
    }

    /** One Permission per name, in order. */
    public Observable<Permission> requestEach(final String... permissions) {
        // With no permissions passed, this emits nothing and completes, so request emits true. The
        // library throws IllegalArgumentException instead.
        return Observable.defer(() -> {
            List<Observable<Permission>> list = new ArrayList<>(permissions.length);
            List<String> unrequested = new ArrayList<>();
            RxPermissionsFragment permissionsFragment = null;
            for (String permission : permissions) {
                if (isGranted(permission)) {
                    list.add(Observable.just(new Permission(permission, true, false)));
                    continue;
                }
                if (isRevoked(permission)) {
                    list.add(Observable.just(new Permission(permission, false, false)));
                    continue;
                }
                if (permissionsFragment == null) {
                    permissionsFragment = getRxPermissionsFragment();
                }
                PublishSubject<Permission> subject = permissionsFragment.getSubjectByPermission(permission);
                if (subject == null) {
                    unrequested.add(permission);
                    subject = PublishSubject.create();
                    permissionsFragment.setSubjectForPermission(permission, subject);
                }
                list.add(subject);
            }
            if (!unrequested.isEmpty()) {
                permissionsFragment.requestPermissionsNow(unrequested.toArray(new String[0]));
            }
            return Observable.concat(Observable.fromIterable(list));
        });
    }

    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList()
                .map(results -> {
                    for (Permission p : results) {
                        if (!p.granted) {
                            return false;
                        }
                    }
                    return true;
                }).toObservable();
    }
}
