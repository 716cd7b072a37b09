/*
 * An immutable value that holds a payload, a token and an integer type. Equality and hashing cover
 * all three fields, so two instances with the same contents are interchangeable as set members or
 * map keys.
 */
package androidx.core;

public final class RetryData {
    public final String payload;
    public final String token;
    public final int type;

    public RetryData(String payload, String token, int type) {
        // Both strings must be non-null, because hashCode dereferences them without checking.
        Checks.checkNotNullParameter(payload, "payload");
        Checks.checkNotNullParameter(token, "token");
        this.payload = payload;
        this.token = token;
        this.type = type;
    }

    public final String getPayload() {
        return this.payload;
    }

    public final String getToken() {
        return this.token;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "RetryData(payload=" + this.payload + ", token=" + this.token + ", type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        // Combines the fields with a multiplier of 31. For example, payload hash 1, token hash 2
        // and type 3 give (1*31+2)*31+3 = 1026.
        return (((this.payload.hashCode() * 31) + this.token.hashCode()) * 31) + this.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryData)) {
            return false;
        }
        RetryData retryData = (RetryData) obj;
        // Compares the same three fields that hashCode uses, so equal objects always have equal
        // hashes.
        return Checks.areEqual(this.payload, retryData.payload) && Checks.areEqual(this.token, retryData.token) && this.type == retryData.type;
    }
}
