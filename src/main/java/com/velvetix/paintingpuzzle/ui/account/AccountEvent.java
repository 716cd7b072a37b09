/*
 * Defines account events as subclasses of an abstract base with no state, and Login is the one
 * case here. Login is an immutable value object: the constructor fixes four non-null strings and
 * an int, and the getters only read them back. equals, hashCode and toString all use the same five
 * fields, so two Login events built from the same data are equal and hash alike.
 */
package com.velvetix.paintingpuzzle.ui.account;

import kotlin.jvm.internal.Intrinsics;

public abstract class AccountEvent {

    /**
     * Public and argument-free, so any class can extend AccountEvent without passing anything to
     * the base.
     */
    public AccountEvent() {
    }

    public static final class Login extends AccountEvent {
        public final String account;

        public final String avatar;

        public final String userName;

        public final String email;

        /**
         * The constructor stores any int here with no range check; this class gives the values no
         * meaning.
         */
        public final int accountType;

        public Login(String account, String avatar, String userName, String email, int accountType) {
            // Each string argument is passed to Intrinsics.checkNotNullParameter with its parameter name before any field is
            // set.
            Intrinsics.checkNotNullParameter(account, "account");
            Intrinsics.checkNotNullParameter(avatar, "avatar");
            Intrinsics.checkNotNullParameter(userName, "userName");
            Intrinsics.checkNotNullParameter(email, "email");
            this.account = account;
            this.avatar = avatar;
            this.userName = userName;
            this.email = email;
            this.accountType = accountType;
        }

        public final String getAccount() {
            return account;
        }

        public final int getAccountType() {
            return accountType;
        }

        public final String getAvatar() {
            return avatar;
        }

        public final String getEmail() {
            return email;
        }

        public final String getUserName() {
            return userName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Login)) return false;
            Login other = (Login)o;

            // Intrinsics.areEqual accepts nulls, but after the constructor's checks these four
            // strings are never null anyway.
            if (!Intrinsics.areEqual(account, other.account)) return false;
            if (!Intrinsics.areEqual(avatar, other.avatar)) return false;
            if (!Intrinsics.areEqual(userName, other.userName)) return false;
            if (!Intrinsics.areEqual(email, other.email)) return false;
            if (accountType != other.accountType) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Hashing can call hashCode on each string directly because the constructor has
            // already rejected null strings; for example, account "a" (97) and the other strings
            // empty with type 0 gives 97*31*31*31 = 2889727.
            int result = account.hashCode();
            result = 31 * result + avatar.hashCode();
            result = 31 * result + userName.hashCode();
            result = 31 * result + email.hashCode();
            result = 31 * result + accountType;

            return result;
        }

        @Override
        public String toString() {
            // The output contains every field, email included, in declaration order.
            return "Login(account=" + account + ", avatar=" + avatar + ", userName=" + userName + ", email=" + email + ", accountType=" + accountType + ")";
        }
    }
}
