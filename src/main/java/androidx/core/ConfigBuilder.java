package androidx.core;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigBuilder {
  public Excluder excluder = Excluder.DEFAULT;
  public LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
  public FieldNamingStrategy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
  public final Map instanceCreators =
      new HashMap<>();
  public final List factories = new ArrayList<>();
  public final List hierarchyFactories = new ArrayList<>();
  public boolean complexMapKeySerialization = false;
  public String datePattern;
  public int dateStyle = DateFormat.DEFAULT;
  public int timeStyle = DateFormat.DEFAULT;
  public boolean serializeNulls = false;
  public boolean lenient = false;
  public boolean htmlSafe = true;
  public boolean prettyPrinting = false;
  public boolean serializeSpecialFloatingPointValues = false;
  public boolean escapeHtmlChars = false;

  public ConfigBuilder() {}

  /**
   * Enables serialization of null values.
   *
   * @return this builder
   */
  public ConfigBuilder serializeNulls() {
    this.serializeNulls = true;
    return this;
  }

  /**
   * Creates a configured instance from the settings of this builder.
   *
   * @return the configured instance
   */
  public ConfiguredFactory build() {
    // The extra three slots leave room for the date adapters appended at the end.
    List allFactories = new ArrayList<>(factories.size() + hierarchyFactories.size() + 3);

    // Registered factories come first in reverse order, followed by the reversed hierarchy
    // factories and finally the date adapters.
    allFactories.addAll(factories);
    Collections.reverse(allFactories);

    // Reverses a copy so the builder's own list keeps its insertion order, even if build is called
    // again.
    List hierarchyFactories = new ArrayList<>(this.hierarchyFactories);
    Collections.reverse(hierarchyFactories);
    allFactories.addAll(hierarchyFactories);

    addDateAdapters(datePattern, dateStyle, timeStyle, allFactories);

    // The unreversed factory lists are passed alongside the combined ordered list.
    return new ConfiguredFactory(
        excluder,
        fieldNamingPolicy,
        instanceCreators,
        serializeNulls,
        complexMapKeySerialization,
        serializeSpecialFloatingPointValues,
        htmlSafe,
        prettyPrinting,
        escapeHtmlChars,
        lenient,longSerializationPolicy,
        datePattern,
        dateStyle,
        timeStyle,
        factories,
        this.hierarchyFactories,
        allFactories);
  }

  /**
   * Adds date adapters for the given pattern, or for the given styles if no pattern is set.
   *
   * @param datePattern format string or {@code null} if no pattern is provided.
   * @param dateType date style
   * @param timeType time style
   * @param oldFactories the list the adapters are appended to
   */
  public final void addDateAdapters(
          String datePattern,
          int dateType,
          int timeType,
          List oldFactories) {
    DateTypeAdapterFactory datePatternFactory;
    DateTypeAdapterFactory timeFactory;
    DateTypeAdapterFactory sqlTemporalFactory;

    // A null or blank pattern falls back to the date and time style constants.
    if (datePattern == null || "".equals(datePattern.trim())) {
      // If either style is DEFAULT, no adapters are added; for example, dateStyle SHORT with
      // timeStyle DEFAULT adds none.
      if (dateType == DateFormat.DEFAULT || timeType == DateFormat.DEFAULT) {
        // use default date formatter
        return;
      }
      datePatternFactory = new DateTypeAdapterFactory(Date.class, dateType, timeType);
      timeFactory = new DateTypeAdapterFactory(Timestamp.class, dateType, timeType);
      sqlTemporalFactory =
          new DateTypeAdapterFactory(java.sql.Date.class, dateType, timeType);
    } else {
      // A non-blank pattern takes precedence over the styles and is used untrimmed; only the blank
      // check trims it.
      datePatternFactory = new DateTypeAdapterFactory(Date.class, datePattern);
      timeFactory = new DateTypeAdapterFactory(Timestamp.class, datePattern);
      sqlTemporalFactory = new DateTypeAdapterFactory(java.sql.Date.class, datePattern);
    }
    // append above ones to the end of the list
    oldFactories.add(TypeAdapters.newFactory(Date.class, datePatternFactory));
    oldFactories.add(TypeAdapters.newFactory(Timestamp.class, timeFactory));
    oldFactories.add(
        TypeAdapters.newFactory(java.sql.Date.class, sqlTemporalFactory));
  }
}
