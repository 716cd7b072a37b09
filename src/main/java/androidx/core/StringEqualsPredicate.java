/*
 * A predicate that passes strings equal to the stored value, using String.equals; a null argument
 * tests false.
 */
package androidx.core;

import androidx.core.util.Predicate;

public final class StringEqualsPredicate implements Predicate<String> {

    public final String value;

    public StringEqualsPredicate(String value) {
        this.value = value;
    }

    @Override
    public final boolean test(String str) {
        return value.equals(str);
    }

}
