/*
 * Answers locale and carrier country questions, reading each value once and then serving it from a
 * public static cache field. The three locale methods take the first entry of the current resource
 * configuration's locale list on API 24 and later, or configuration.locale before that, and fall
 * back to "unknown". The two telephony methods ask TelephonyManager for the SIM or network country
 * ISO code. An empty cache string means the value has not been read yet, so an empty result is
 * looked up again on every call.
 */
package app.device;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dorrolia.baseutil.log.FMLog;

import d.f.d.app.AppState;

import java.util.Locale;

public final class LocaleInfo {

    public static final LocaleInfo INSTANCE = new LocaleInfo();

    /**
     * Empty means not read yet; assigning an empty string forces the next getter call to read the
     * configuration again.
     */
    public static String cachedLanguage = "";
    public static String cachedCountry = "";
    public static String cachedLocaleTag = "";

    public final String getLanguage() {
        // A language that is an empty string is stored, but because it fails this test it is read
        // again on the next call.
        if (cachedLanguage.length() > 0) {
            return cachedLanguage;
        }
        String result = "unknown";
        // Requires AppState to hold a context. The configuration is read only at the first
        // successful call, so later locale changes are not picked up while the cache is set.
        Configuration configuration = AppState.instance.getContext().getResources().getConfiguration();
        if (configuration != null) {
            String language;
            if (Build.VERSION.SDK_INT >= 24) {
                // An empty locale list leaves the result at "unknown", which is then cached like
                // any real value.
                if (!configuration.getLocales().isEmpty()) {
                    Locale locale = configuration.getLocales().get(0);
                    if (locale != null) {
                        language = locale.getLanguage();
                        if (language != null) {
                            result = language;
                        }

                    }
                }
            } else {
                Locale locale = configuration.locale;
                if (locale != null) {
                    language = locale.getLanguage();
                    if (language != null) {
                        result = language;
                    }

                }
            }
        }
        cachedLanguage = result;
        return result;

    }


    /**
     * Same lookup as getLanguage but for the region part, for example "US" for an en_US locale. A
     * locale with no region gives an empty string, which is returned but not cached.
     */
    public final String getCountry() {
        if (cachedCountry.length() > 0) {
            return cachedCountry;
        }
        String result = "unknown";
        Configuration configuration = AppState.instance.getContext().getResources().getConfiguration();
        if (configuration != null) {
            String country;
            if (Build.VERSION.SDK_INT >= 24) {
                if (!configuration.getLocales().isEmpty()) {
                    Locale locale = configuration.getLocales().get(0);
                    if (locale != null) {
                        country = locale.getCountry();
                        if (country != null) {
                            result = country;
                        }

                    }
                }
            } else {
                Locale locale = configuration.locale;
                if (locale != null) {
                    country = locale.getCountry();
                    if (country != null) {
                        result = country;
                    }

                }
            }
        }
        cachedCountry = result;
        return result;
    }

    public final String getLocaleTag() {
        if (cachedLocaleTag.length() > 0) {
            return cachedLocaleTag;
        }
        String result = "unknown";
        Configuration configuration = AppState.instance.getContext().getResources().getConfiguration();
        if (configuration != null) {
            String name;
            String tag;
            if (Build.VERSION.SDK_INT >= 24) {
                if (!configuration.getLocales().isEmpty()) {
                    Locale locale = configuration.getLocales().get(0);
                    if (locale != null) {
                        name = locale.toString();
                        if (name != null) {
                            // Locale.toString joins parts with underscores, so en_US becomes the
                            // tag en-US, and a locale with no country gives just en.
                            tag = name.replace("_", "-");
                            if (tag != null) {
                                result = tag;
                            }

                        }

                    }
                }
            } else {
                Locale locale = configuration.locale;
                if (locale != null) {
                    name = locale.toString();
                    if (name != null) {
                        tag = name.replace("_", "-");
                        if (tag != null) {
                            result = tag;
                        }

                    }

                }
            }
        }
        cachedLocaleTag = result;
        return result;
    }

    // SIM卡所属国家
    public final String getSimCountry() {
        // An exception leaves simCountry empty, so the method returns an empty string and retries
        // the lookup on the next call.
        if (simCountry.length() > 0) {
            return simCountry;
        }

        try {
            Context context = AppState.instance.getContext();
            Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
            TelephonyManager telephonyManager;
            // A null service, or one that is not a TelephonyManager, gives "unknown" rather than
            // failing.
            if (service instanceof TelephonyManager) {
                telephonyManager = (TelephonyManager) service;
            } else {
                telephonyManager = null;
            }

            String result = "unknown";
            if (telephonyManager != null) {
                // An empty ISO code is stored as is, so it is returned but looked up again next
                // time.
                String country = telephonyManager.getSimCountryIso();
                if (country != null) {
                    result = country;
                }
            }
            simCountry = result;

            FMLog.INSTANCE.info("sim country: " + simCountry);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return simCountry;
    }


    // 移动网络国家
    public final String getNetworkCountry() {
        // Same caching and failure rules as getSimCountry, but without logging the result.
        if (networkCountry.length() > 0) {
            return networkCountry;
        }

        try {
            Context context = AppState.instance.getContext();
            Object service = context.getSystemService(Context.TELEPHONY_SERVICE);
            TelephonyManager telephonyManager;
            if (service instanceof TelephonyManager) {
                telephonyManager = (TelephonyManager) service;
            } else {
                telephonyManager = null;
            }

            String result = "unknown";
            if (telephonyManager != null) {
                String country = telephonyManager.getNetworkCountryIso();
                if (country != null) {
                    result = country;
                }
            }
            networkCountry = result;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return networkCountry;
    }


    /**
     * Shared caches for the two telephony getters, with the same empty-means-unread rule as the
     * locale caches.
     */
    public static String simCountry = "";
    public static String networkCountry = "";
}
