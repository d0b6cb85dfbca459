// Stand-in for XXPermissions' (pre-10) OnPermission: the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** Some or all (isAll) of the requested permissions are held. */
    void hasPermission(List<String> granted, boolean isAll);

    /** Some were refused; quick is true when the user refused for good (no more asking). */
    void noPermission(List<String> denied, boolean quick);
}
