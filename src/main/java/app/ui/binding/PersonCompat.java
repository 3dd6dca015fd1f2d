/*
 * Holds a person's name, icon, URI, key and bot and important flags, and converts them to and from
 * a Bundle, a PersistableBundle and the platform Person. Instances are created through Builder,
 * and toBuilder seeds a Builder from an existing instance so that a changed copy can be made.
 * Conversions that need newer platform classes go through nested helpers marked with their API
 * level, so those classes are reached only behind version-gated entry points. The Bundle form
 * carries the icon as a nested bundle, while the PersistableBundle form carries no icon and stores
 * the name as plain text.
 */
package app.ui.binding;

import androidx.annotation.RequiresApi;

import androidx.annotation.DoNotInline;

import androidx.annotation.RestrictTo;

import androidx.annotation.Nullable;

import androidx.annotation.NonNull;

import android.app.Person;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

public class PersonCompat {
    /**
     * Keys shared by the Bundle and PersistableBundle forms. Renaming one stops earlier data
     * written under the old key from being read.
     */
    public static final String KEY_NAME = "name";
    public static final String KEY_URI = "uri";
    public static final String KEY_KEY = "key";
    public static final String KEY_ICON = "icon";
    public static final String KEY_IS_BOT = "isBot";
    public static final String KEY_IS_IMPORTANT = "isImportant";

    @Nullable
    public IconCompat icon;
    @Nullable
    public String key;
    @Nullable
    public CharSequence name;
    @Nullable
    public String uri;
    public boolean important;
    public boolean bot;

    /**
     * Copies every builder field, so later builder changes do not affect this instance.
     */
    public PersonCompat(Builder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.bot = builder.bot;
        this.important = builder.important;
    }

    @RequiresApi(28)
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static PersonCompat fromPerson(@NonNull Person person) {
        return PersonApi28Helper.fromPerson(person);
    }

    @NonNull
    public static PersonCompat fromBundle(@NonNull Bundle bundle) {
        // A missing icon entry yields null, and the person is then built without an icon rather
        // than failing.
        Bundle extras = bundle.getBundle(KEY_ICON);
        // Absent keys give null for the strings and false for the flags, so a partly filled bundle
        // still produces a person.
        return new Builder()
                .setName2(bundle.getCharSequence(KEY_NAME))
                .setIcon2(extras != null ? IconCompat.createFromBundle(extras) : null)
                .setUri2(bundle.getString(KEY_URI))
                .setKey2(bundle.getString(KEY_KEY))
                .setBot2(bundle.getBoolean(KEY_IS_BOT))
                .setImportant2(bundle.getBoolean(KEY_IS_IMPORTANT))
                .build2();
    }

    @RequiresApi(22)
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static PersonCompat fromPersistableBundle(@NonNull PersistableBundle bundle) {
        return PersonApi22Helper.fromPersistableBundle(bundle);
    }

    @Nullable
    public IconCompat getIcon() {
        return this.icon;
    }

    @Nullable
    public String getKey() {
        return this.key;
    }

    @Nullable
    public CharSequence getName() {
        return this.name;
    }

    @Nullable
    public String getUri() {
        return this.uri;
    }

    public boolean isBot() {
        return this.bot;
    }

    public boolean isImportant() {
        return this.important;
    }

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public String getDisplayName() {
        // Prefers the URI as it is. Without a URI it falls back to the name with a "name:" prefix.
        String str = this.uri;
        if (str != null) {
            return str;
        }
        // Example: a null uri with the name "Ann" gives "name:Ann", and a null uri with a null
        // name gives an empty string.
        if (this.name != null) {
            return "name:" + this.name;
        }
        return "";
    }

    @RequiresApi(28)
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public Person toPerson() {
        return PersonApi28Helper.toPerson(this);
    }

    @NonNull
    public Builder toBuilder() {
        // Returns a Builder holding the same values, used to make a changed copy while this
        // instance stays unmodified.
        return new Builder(this);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putCharSequence(KEY_NAME, this.name);
        IconCompat iconCompat = this.icon;
        // A null icon is stored as a null nested bundle, which fromBundle reads back as no icon.
        bundle.putBundle(KEY_ICON, iconCompat != null ? iconCompat.toBundle() : null);
        bundle.putString(KEY_URI, this.uri);
        bundle.putString(KEY_KEY, this.key);
        bundle.putBoolean(KEY_IS_BOT, this.bot);
        bundle.putBoolean(KEY_IS_IMPORTANT, this.important);
        return bundle;
    }

    @RequiresApi(22)
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public PersistableBundle toPersistableBundle() {
        return PersonApi22Helper.toPersistableBundle(this);
    }

    /**
     * Fields start as null and false. Each setter returns this so calls can be chained, and each
     * build2 call produces a separate instance.
     */
    public static class Builder {
        @Nullable
        public IconCompat icon;
        @Nullable
        public String key;
        @Nullable
        public CharSequence name;
        @Nullable
        public String uri;
        public boolean important;
        public boolean bot;

        public Builder() {
        }

        @NonNull
        public PersonCompat build2() {
            return new PersonCompat(this);
        }

        @NonNull
        public Builder setBot2(boolean isBot) {
            this.bot = isBot;
            return this;
        }

        @NonNull
        public Builder setIcon2(@Nullable IconCompat icon) {
            this.icon = icon;
            return this;
        }

        @NonNull
        public Builder setImportant2(boolean isImportant) {
            this.important = isImportant;
            return this;
        }

        @NonNull
        public Builder setKey2(@Nullable String key) {
            this.key = key;
            return this;
        }

        @NonNull
        public Builder setName2(@Nullable CharSequence name) {
            this.name = name;
            return this;
        }

        @NonNull
        public Builder setUri2(@Nullable String uri) {
            this.uri = uri;
            return this;
        }

        /**
         * Copies the fields of an existing instance. The icon reference is shared, not duplicated.
         */
        public Builder(PersonCompat person2) {
            this.name = person2.name;
            this.icon = person2.icon;
            this.uri = person2.uri;
            this.key = person2.key;
            this.bot = person2.bot;
            this.important = person2.important;
        }
    }

    @RequiresApi(22)
    public static class PersonApi22Helper {
        @DoNotInline
        public static PersonCompat fromPersistableBundle(PersistableBundle bundle) {
            // Reads no icon, matching toPersistableBundle, which writes none. The name comes back
            // as a plain String.
            return new Builder()
                    .setName2(((BaseBundle) bundle).getString(KEY_NAME))
                    .setUri2(((BaseBundle) bundle).getString(KEY_URI))
                    .setKey2(((BaseBundle) bundle).getString(KEY_KEY))
                    .setBot2(((BaseBundle) bundle).getBoolean(KEY_IS_BOT))
                    .setImportant2(((BaseBundle) bundle).getBoolean(KEY_IS_IMPORTANT))
                    .build2();
        }

        @DoNotInline
        public static PersistableBundle toPersistableBundle(PersonCompat p) {
            PersistableBundle bundle = new PersistableBundle();
            // PersistableBundle cannot hold a CharSequence, so the name is stored through
            // toString, which drops any styling.
            CharSequence charSequence = p.name;
            ((BaseBundle) bundle).putString(KEY_NAME, charSequence != null ? charSequence.toString() : null);
            ((BaseBundle) bundle).putString(KEY_URI, p.uri);
            ((BaseBundle) bundle).putString(KEY_KEY, p.key);
            ((BaseBundle) bundle).putBoolean(KEY_IS_BOT, p.bot);
            ((BaseBundle) bundle).putBoolean(KEY_IS_IMPORTANT, p.important);
            return bundle;
        }
    }

    @RequiresApi(28)
    public static class PersonApi28Helper {
        @DoNotInline
        public static PersonCompat fromPerson(Person person) {
            // The icon is converted only when present, because a platform Person may have none.
            return new PersonCompat.Builder()
                    .setName2(person.getName())
                    .setIcon2(person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null)
                    .setUri2(person.getUri())
                    .setKey2(person.getKey())
                    .setBot2(person.isBot())
                    .setImportant2(person.isImportant())
                    .build2();
        }

        @DoNotInline
        public static Person toPerson(PersonCompat person) {
            // Reverse of fromPerson: the icon is converted back to a platform Icon only when one
            // is set.
            return new Person.Builder()
                    .setName(person.getName())
                    .setIcon(person.getIcon() != null ? person.getIcon().toIcon() : null)
                    .setUri(person.getUri())
                    .setKey(person.getKey())
                    .setBot(person.isBot())
                    .setImportant(person.isImportant())
                    .build();
        }
    }
}
