package androidx.core;

import java.util.List;

/** A subtitle listener. */
public interface SubtitleListener {

  /**
   * Receives cues as a CueSet, while onCues receives a raw List.
   */
  void onCue(CueSet cues);

  /**
   * Called with a list of subtitles.
   *
   * @param cues The list of subtitles.
   */
  void onCues(List cues);

}
