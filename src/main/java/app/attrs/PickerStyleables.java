package app.attrs;

// Attribute resource ids used as styleable arrays
public abstract class PickerStyleables {
	
	public static final int[] pickerAttrs = {
    2130903659,
    2130904073
  };
	/**
	 * These entries are read by index, so reordering them shifts every attribute lookup.
	 */
	public static final int[] layoutAttrs = {
		16842931,
		2130903672,
		2130903673,
		2130903674,
		2130903723,
		2130903736,
		2130903737
  	};
	
}
