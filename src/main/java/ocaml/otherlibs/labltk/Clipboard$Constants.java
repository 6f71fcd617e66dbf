/*
 * Seven constant slots, each set by Clipboard.createConstants to a tag-0 block around one command
 * word and read through Clipboard's CONSTANTS thread-local.
 */
package ocaml.otherlibs.labltk;

import org.ocamljava.runtime.annotations.markers.Constants;
import org.ocamljava.runtime.values.Value;

@Constants
public final class Clipboard$Constants {

  public Value constant_0;
  public Value constant_1;
  public Value constant_2;
  public Value constant_3;
  public Value constant_4;
  public Value constant_5;
  public Value constant_6;
}
