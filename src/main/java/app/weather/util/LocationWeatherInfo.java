/*
 * Immutable record of one location: key, type, localized and English names, added and last-update
 * times, language, and located and selected flags, all set once through the constructor. Getters
 * expose six of the nine fields, while equals, hashCode and toString cover all nine, so two
 * instances match only when every field does.
 */
package app.weather.util;

import java.util.Objects;

public final class LocationWeatherInfo
{
    private final long addedTime;
    private final String englishName;
    private final String key;
    private final String language;
    private final long lastUpdateTime;
    private final String localizedName;
    private final boolean located;
    private final boolean selected;
    /**
     * type, language and lastUpdateTime have no getter here and are read only by equals, hashCode
     * and toString.
     */
    private final String type;

    public LocationWeatherInfo(String key, String type, String localizedName, String englishName, long addedTime, long lastUpdateTime, String language, boolean located, boolean selected)
    {
        this.key = key;
        this.type = type;
        this.localizedName = localizedName;
        this.englishName = englishName;
        this.addedTime = addedTime;
        this.lastUpdateTime = lastUpdateTime;
        this.language = language;
        this.located = located;
        this.selected = selected;
    }

    public final long getAddedTime()
    {
        return addedTime;
    }

    public final String getEnglishName()
    {
        return englishName;
    }

    public final String getKey()
    {
        return key;
    }

    public final String getLocalizedName()
    {
        return localizedName;
    }

    public final boolean isLocated()
    {
        return located;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof LocationWeatherInfo))
        {
            return false;
        }
        final LocationWeatherInfo locationWeatherInfo = (LocationWeatherInfo)o;
        // Strings go through Objects.equals, so two null values count as equal; the longs and
        // booleans are compared with == and !=.
        if (!Objects.equals(key, locationWeatherInfo.key))
        {
            return false;
        }
        if (!Objects.equals(type, locationWeatherInfo.type))
        {
            return false;
        }
        if (!Objects.equals(localizedName, locationWeatherInfo.localizedName))
        {
            return false;
        }
        if (!Objects.equals(englishName, locationWeatherInfo.englishName))
        {
            return false;
        }
        if (addedTime != locationWeatherInfo.addedTime)
        {
            return false;
        }
        if (lastUpdateTime != locationWeatherInfo.lastUpdateTime)
        {
            return false;
        }
        if (!Objects.equals(language, locationWeatherInfo.language))
        {
            return false;
        }
        if (located != locationWeatherInfo.located)
        {
            return false;
        }
        // Once the other eight fields match, the last field decides the result directly.
        return selected == locationWeatherInfo.selected;
    }

    public final boolean isSelected()
    {
        return selected;
    }

    @Override
    public int hashCode()
    {
        // Combines the same nine fields as equals, in the same order, as hash * 31 + field;
        // booleans add 1 or 0, so records that differ only in selected have hashes exactly 1
        // apart.
        return (((((((key.hashCode() * 31 + type.hashCode()) * 31 + localizedName.hashCode()) * 31 + englishName.hashCode()) * 31 + Long.hashCode(addedTime)) * 31 + Long.hashCode(lastUpdateTime)) * 31 + language.hashCode()) * 31 + (located ? 1 : 0)) * 31 + (selected ? 1 : 0);
    }

    @Override
    public String toString()
    {
        // The booleans are labelled isLocated and isSelected here, unlike their field names.
        return "LocationWeatherInfo(key=" + key + ", type=" + type + ", localizedName=" + localizedName + ", englishName=" + englishName + ", addedTime=" + addedTime + ", lastUpdateTime=" + lastUpdateTime + ", language=" + language + ", isLocated=" + located + ", isSelected=" + selected + ')';
    }
}
