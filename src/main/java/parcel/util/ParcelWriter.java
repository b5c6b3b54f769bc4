/*
 * Writes fields to a Parcel as tagged records. Each field starts with an int whose low 16 bits
 * hold the caller's field position and whose high 16 bits hold the byte size, or 0xFFFF meaning
 * the size follows in a second int. Fixed-size values write their size at once through
 * writeHeader. Variable-size values reserve a size slot with writeHeaderStart, write their
 * payload, and then patch the slot with finishHeader. A whole object is framed by
 * beginObjectHeader and finishObjectHeader around its fields, and every start needs its matching
 * finish on the same parcel.
 */
package parcel.util;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class ParcelWriter {
	public static int beginObjectHeader(Parcel parcel) {
		// The object header uses the fixed tag 20293 in place of a field position;
		// finishObjectHeader patches its size later.
		return writeHeaderStart(parcel, 20293);
	}

	/**
	 * headerStart must come from beginObjectHeader on this parcel. The size written covers every
	 * byte written since then.
	 */
	public static void finishObjectHeader(Parcel parcel, int headerStart) {
		finishHeader(parcel, headerStart);
	}


	public static void writeBoolean(Parcel parcel, int position, boolean value) {
		writeHeader(parcel, position, 4);
		// A boolean travels as a 4-byte int: 1 for true, 0 for false.
		parcel.writeInt(value ? 1 : 0);
	}

	public static void writeBooleanObject(Parcel target, int position, Boolean value, boolean nullable) {
		if (value == null) {
			// Without nullable, a null writes no bytes at all and the field is simply absent. With
			// it, a header of size 0 is written.
			if (nullable) {
				writeHeader(target, position, 0);
			}

		} else {

			writeHeader(target, position, 4);
			target.writeInt(value ? 1 : 0);
		}
	}


	public static void writeBundle(Parcel target, int position, Bundle bundle, boolean nullable) {
		if (bundle == null) {
			if (nullable) {
				writeHeader(target, position, 0);
			}
		} else {
			// The Bundle's byte size isn't known in advance, so the header slot is patched after
			// writing it.
			int start = writeHeaderStart(target, position);
			target.writeBundle(bundle);
			finishHeader(target, start);
		}
	}

	public static void writeDoubleObject(Parcel target, int position, Double value, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeHeader(target, position, 0);
			}
		} else {

			// Doubles take 8 bytes, so the size fits in the short header form.
			writeHeader(target, position, 8);
			target.writeDouble(value);
		}

	}

	public static void writeFloatObject(Parcel parcel, int position, Float value, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeHeader(parcel, position, 0);
			}
		} else {

			writeHeader(parcel, position, 4);
			parcel.writeFloat(value.floatValue());
		}
	}

	public static void writeBinder(Parcel target, int position, IBinder value, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeHeader(target, position, 0);
			}
		} else {

			int start = writeHeaderStart(target, position);
			target.writeStrongBinder(value);
			finishHeader(target, start);
		}
	}

	public static void writeInt(Parcel target, int position, int value) {
		writeHeader(target, position, 4);
		target.writeInt(value);
	}

	public static void writeLong(Parcel target, int position, long value) {
		writeHeader(target, position, 8);
		target.writeLong(value);
	}

	public static void writeLongObject(Parcel target, int position, Long value, boolean nullable) {

		if (value == null) {
			if (nullable) {
				writeHeader(target, position, 0);
			}
		} else {

			writeHeader(target, position, 8);
			target.writeLong(value);
		}

	}

	public static void writeParcelable(Parcel target, int position, Parcelable value, int flags, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeHeader(target, position, 0);
			}
		} else {

			int start = writeHeaderStart(target, position);
			value.writeToParcel(target, flags);
			finishHeader(target, start);
		}
	}

	public static void writeString(Parcel parcel, int position, String value, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeHeader(parcel, position, 0);
			}
		} else {

			int start = writeHeaderStart(parcel, position);
			parcel.writeString(value);
			finishHeader(parcel, start);
		}
	}

	public static void writeStringList(Parcel parcel, int position, List value, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeHeader(parcel, position, 0);
			}
		} else {

			int start = writeHeaderStart(parcel, position);
			parcel.writeStringList(value);
			finishHeader(parcel, start);
		}
	}

	/**
	 * Layout: the element count, then for each element either a single 0 for null or a size int
	 * followed by its bytes.
	 */
	public static void writeParcelableArray(Parcel target, int position, Parcelable[] value, int flags, boolean nullable) {
		if (value == null) {
			if (nullable) {
				writeHeader(target, position, 0);
			}
		} else {

			int start = writeHeaderStart(target, position);
			int length = value.length;
			target.writeInt(length);
			for (int k = 0; k < length; k++) {
				Parcelable parcelable = value[k];
				if (parcelable == null) {
					target.writeInt(0);
				} else {
					writeParcelableItem(target, parcelable, flags);
				}

			}
			finishHeader(target, start);
		}
	}

	// Writes a header with a placeholder size; finishHeader fills the size in later.
	private static int writeHeaderStart(Parcel parcel, int position) {
		// Always uses the long form, because the size is unknown here. The returned position sits
		// just after the size slot, where the payload begins.
		parcel.writeInt(position | 0xFFFF0000);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	private static void writeParcelableItem(Parcel target, Parcelable value, int flags) {
		int offset = target.dataPosition();
		// Placeholder for the slot that is overwritten with the payload size below.
		target.writeInt(1);

		int begin = target.dataPosition();
		value.writeToParcel(target, flags);
		int end = target.dataPosition();
		// Jumps back to patch the slot, then returns to end so later writes append. For example, a
		// 12-byte payload leaves 12 in the slot.
		target.setDataPosition(offset);
		target.writeInt(end - begin);
		target.setDataPosition(end);
	}

	private static void finishHeader(Parcel parcel, int start) {
		int pos = parcel.dataPosition();
		// start - 4 is the size slot reserved by writeHeaderStart. The size counts payload bytes
		// only: start 8 and end 20 writes 12.
		parcel.setDataPosition(start - 4);
		parcel.writeInt(pos - start);
		parcel.setDataPosition(pos);
	}

	// Small sizes share the int with the position; larger ones follow as a separate int.
	private static void writeHeader(Parcel parcel, int position, int size) {
		// Sizes from 65535 up don't fit the upper 16 bits, because 0xFFFF there means "size in the
		// next int". For example, position 2 with size 4 packs into 0x00040002.
		if (size >= 65535) {
			// For example, size 70000 at position 3 writes 0xFFFF0003 and then 70000.
			parcel.writeInt(position | 0xFFFF0000);
			parcel.writeInt(size);

		} else {
			parcel.writeInt(position | (size << 16));
		}

	}
}
