/*
 * An immutable value holding a sign-in day count, a reward amount and two flags, with Kotlin
 * data-class style copy, equality, hashing and text. copy$default takes each field whose bit is
 * set in mask from the source instance before calling copy, so callers can override only chosen
 * fields. equals and hashCode use all four fields, so equal instances always have equal hashes.
 */
package androidx.core;

public final class SignInInfo {
   public final int signInDays;
   public final int signInReward;
   public final boolean signedIn;
   public final boolean hasSignIn;

   public final boolean getHasSignIn() {
      return this.hasSignIn;
   }

   public final int getSignInDays() {
      return this.signInDays;
   }

   public final int getSignInReward() {
      return this.signInReward;
   }

   public final boolean getSignedIn() {
      return this.signedIn;
   }

   public SignInInfo(int signInDays, int signInReward, boolean signedIn, boolean hasSignIn) {
      this.signInDays = signInDays;
      this.signInReward = signInReward;
      this.signedIn = signedIn;
      this.hasSignIn = hasSignIn;
   }

   /**
    * The mask bits are 1 for days, 2 for reward, 4 for signedIn and 8 for hasSignIn. For example,
    * mask 13 keeps days, signedIn and hasSignIn from info and takes only reward from the
    * arguments.
    */
   public static SignInInfo copy$default(SignInInfo info, int signInDays, int signInReward, boolean signedIn, boolean hasSignIn, int mask, Object marker) {
      if ((mask & 1) != 0) {
         signInDays = info.signInDays;
      }

      if ((mask & 2) != 0) {
         signInReward = info.signInReward;
      }

      if ((mask & 4) != 0) {
         signedIn = info.signedIn;
      }

      if ((mask & 8) != 0) {
         hasSignIn = info.hasSignIn;
      }

      return info.copy(signInDays, signInReward, signedIn, hasSignIn);
   }

   public final SignInInfo copy(int signInDays, int signInReward, boolean signedIn, boolean hasSignIn) {
      return new SignInInfo(signInDays, signInReward, signedIn, hasSignIn);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SignInInfo)) {
         return false;
      } else {
         SignInInfo info = (SignInInfo)other;
         if (this.signInDays != info.signInDays) {
            return false;
         } else if (this.signInReward != info.signInReward) {
            return false;
         } else if (this.signedIn != info.signedIn) {
            return false;
         } else {
            return this.hasSignIn == info.hasSignIn;
         }
      }
   }

   @Override
   public int hashCode() {
      int days = this.signInDays;
      int reward = this.signInReward;
      int signedInHash = this.signedIn ? 1 : 0;
      int hasSignInHash = this.hasSignIn ? 1 : 0;

      // Uses the usual 31-multiplier fold, with each boolean counted as 1 or 0. For days 3, reward
      // 10, signedIn true and hasSignIn false: ((3*31+10)*31+1)*31+0 = 99014. Large values wrap
      // around in int arithmetic.
      return ((days * 31 + reward) * 31 + signedInHash) * 31 + hasSignInHash;
   }

   @Override
   public String toString() {
      return "SignInInfo(signInDays=" + this.signInDays + ", signInReward=" + this.signInReward + ", signedIn=" + this.signedIn + ", hasSignIn=" + this.hasSignIn + ")";
   }
}
