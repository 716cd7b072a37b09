package androidx.core;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.LazilyParsedNumber;
import java.math.BigInteger;

/**
 * <p>
 * A class representing a simple JSON value. A primitive value can be a string, a number, a
 * boolean, or a char. This class provides convenience methods to retrieve the underlying Java
 * primitive type.
 * </p>
 */
public final class PrimitiveValue extends JsonElement {

    /**
     * Only the boxed entries can match in isPrimitiveOrString, since getClass never returns a
     * primitive type.
     */
    public static final Class[] PRIMITIVE_CLASSES = new Class[]{
            int.class, long.class, short.class, float.class, double.class, byte.class, boolean.class,
            char.class, Integer.class, Long.class, Short.class, Float.class, Double.class, Byte.class,
            Boolean.class, Character.class
    };
    public Object value;

    /**
     * Create a primitive containing a boolean value.
     *
     * @param bool the value to create the primitive with.
     */
    public PrimitiveValue(Boolean bool) {
        setValue(bool);
    }

    /**
     * Create a primitive containing a Number.
     *
     * @param number the value to create the primitive with.
     */
    public PrimitiveValue(Number number) {
        setValue(number);
    }

    /**
     * Create a primitive containing a String.
     *
     * @param string the value to create the primitive with.
     */
    public PrimitiveValue(String string) {
        setValue(string);
    }

    /**
     * Check whether 2 instances of {@link PrimitiveValue} are from the same class and have the same
     * underlying value.
     * Supports both string and numeric values.
     *
     * @return whether this and obj are both {@link PrimitiveValue}s and have the same value.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrimitiveValue.class != obj.getClass()) {
            return false;
        }
        PrimitiveValue other = (PrimitiveValue) obj;
        // value is public and may be null here. Two nulls are equal.
        if (value == null) {
            return other.value == null;
        }

        // Integral types compare as long, so Integer 1 equals Long 1L. Other number pairs compare
        // as double, with NaN treated as equal to NaN.
        if (isIntegral(this) && isIntegral(other)) {
            return getNumber().longValue() == other.getNumber().longValue();
        }
        if (value instanceof Number && other.value instanceof Number) {
            double valueD = getNumber().doubleValue();
            double valueB = other.getNumber().doubleValue();
            return valueD == valueB || (Double.isNaN(valueD) && Double.isNaN(valueB));
        }
        // A string and a number never match here, so "1" is not equal to 1.
        return value.equals(other.value);
    }

    /**
     * Hash code for the primitive.
     */
    @Override
    public int hashCode() {
        if (value == null) {
            return 31;
        }

        if (isIntegral(this)) {
            long value = getNumber().longValue();
            // Folds the high 32 bits into the low ones, so 1L << 32 hashes to 1.
            return (int) (value ^ (value >>> 32));
        }
        if (value instanceof Number) {
            long value = Double.doubleToLongBits(getNumber().doubleValue());
            return (int) (value ^ (value >>> 32));
        }
        return value.hashCode();
    }

    /**
     * Get the boolean value of the primitive.
     *
     * @return the primitive as a boolean.
     */
    public Boolean getBoolean() {
        // Throws ClassCastException if the value is not a Boolean.
        return (Boolean) value;
    }

    /**
     * Set the value of this primitive. A Character is stored as a String.
     *
     * @param value a Character, String, Number or Boolean to set.
     */
    public void setValue(Object value) {
        // A Character is stored as a one-letter String, so 'a' becomes "a" and isString reports
        // true for it.
        if (value instanceof Character) {
            char c = ((Character) value).charValue();
            this.value = String.valueOf(c);
        } else {
            // Any Number subclass passes. A null value reaches isPrimitiveOrString, whose getClass
            // call throws NullPointerException.
            $Gson$Preconditions.checkArgument(value instanceof Number || isPrimitiveOrString(value));
            this.value = value;
        }
    }

    /**
     * Get the Number value for this primitive.
     *
     * @return this primitive as a Number. A string value is wrapped in a parsed number.
     */
    public Number getNumber() {
        // Throws ClassCastException when the value is a Boolean.
        if (value instanceof String) {
            return new LazilyParsedNumber((String) value);
        } else {
            return (Number) value;
        }
    }

    /**
     * Indicates whether the primitive contains a string value.
     *
     * @return true if this primitive has string, else false.
     */
    public boolean isString() {
        return value instanceof String;
    }

    /**
     * Returns the current primitive as a String. Note that numbers and booleans
     * can also be returned as a String.
     *
     * @return a Java String representation of this primitive.
     */
    public String asString() {
        if (isNumber()) {
            return getNumber().toString();
        } else if (isBoolean()) {
            return getBoolean().toString();
        } else {
            return (String) value;
        }
    }

    /**
     * Converts this primitive to a boolean.
     * <p>
     * The following rules apply:
     * <ul>
     * <li>If this primitive contains a boolean it is returned as is.</li>
     * <li>Otherwise its string form is parsed by {@link Boolean#parseBoolean(String)} which
     * returns true
     * for 'true' (case-insensitive), and false for anything else.</li>
     * </ul>
     *
     * @return the value as a Java boolean.
     */
    public boolean asBoolean() {
        if (isBoolean()) {
            return getBoolean();
        } else {
            // Only "true" in any case gives true, so "1" or "yes" gives false.
            return Boolean.parseBoolean(asString());
        }
    }

    public static boolean isPrimitiveOrString(Object target) {
        if (target instanceof String) {
            return true;
        }

        Class<?> classOfPrimitive = target.getClass();

        for (Class standardPrimitive : PRIMITIVE_CLASSES) {
            if (standardPrimitive.isAssignableFrom(classOfPrimitive)) {
                return true;
            }
        }

        return false;
    }
    /**
     * Indicates whether the primitive contains a boolean value.
     *
     * @return true if this primitive has boolean, else false.
     */
    public boolean isBoolean() {
        return value instanceof Boolean;
    }
    /**
     * Indicates whether the primitive contains a number (as a Java Number value).
     *
     * @return true if this primitive has a number value, else false.
     */
    public boolean isNumber() {
        return value instanceof Number;
    }
    public static boolean isIntegral(PrimitiveValue primitive) {
        if (!(primitive.value instanceof Number)) {
            return false;
        }
        Number number = (Number) primitive.value;
        return number instanceof BigInteger || number instanceof Long || number instanceof Integer
                || number instanceof Short || number instanceof Byte;
    }
}
