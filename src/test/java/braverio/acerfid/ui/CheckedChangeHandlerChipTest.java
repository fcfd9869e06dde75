/*
 * Checks that a Material Chip notifies only the listener set after its first state change. The
 * earlier check to true reaches no listener, and unchecking reports the chip and false exactly
 * once.
 */
package braverio.acerfid.ui;

import static org.junit.Assert.*;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckedChangeHandlerChipTest {
    @Test
    public void chipPassesCheckedChangesToItsListener() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication());
        chip.setChecked(true);
        ArrayList<Object> calls = new ArrayList<>();
        chip.setOnCheckedChangeListener((button, checked) -> calls.addAll(Arrays.asList(button, checked)));
        chip.setChecked(false);
        assertEquals(Arrays.asList(chip, false), calls);
    }
}
