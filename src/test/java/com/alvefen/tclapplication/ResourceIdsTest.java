/*
 * Pins two generated resource ids to fixed values, then inflates the call dialog through its
 * generated view binding. It checks that the bound views carry those ids, the call button's string
 * and the phone field's full resource name.
 */
package com.alvefen.tclapplication;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;

import com.alvefen.tclapplication.databinding.CustomCallDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The linked resources keep the ids that R.java records, and a binding class finds its views. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void callDialogInflatesThroughItsBindingWithTheRecordedIds() {
        // Exact id values are asserted, so resources that come out with different numbering fail
        // here before the binding checks run.
        assertEquals(0x7f0c0078, R.layout.custom_call_dialog);
        assertEquals(0x7f090129, R.id.button_call);

        Application app = RuntimeEnvironment.getApplication();
        // The binding is inflated from the application's LayoutInflater with no parent, so the
        // check needs no activity.
        CustomCallDialogBinding binding = CustomCallDialogBinding.inflate(LayoutInflater.from(app));

        assertEquals(R.id.button_call, binding.buttonCall.getId());
        assertEquals(app.getString(R.string.button_call), binding.buttonCall.getText().toString());
        // getResourceName returns package:type/entry, so this shows that the binding field
        // editTextPhoneNumber is bound to the view declared as editText_phone_number.
        assertEquals("com.alvefen.tclapplication:id/editText_phone_number",
                app.getResources().getResourceName(binding.editTextPhoneNumber.getId()));
    }
}
