// Stand-in for the Facebook SDK's CallbackManager (com.facebook.android:facebook-core): the SDK's
// screens answer through the activity's onActivityResult; the stand-in login has no screen, so
// there is never a result of its own to take.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
