/*
 * Decodes a packed bit stream into text, switching among a numeric mode, an alphanumeric mode and
 * an ISO/IEC 646 mode. decode calls decodeSegment repeatedly, passes each segment through
 * ValueDecoder.toText into the caller's buffer, and stops once a segment consumes no bits.
 * decodeSegment reads characters in the current mode until a '$' or an FNC1 ends the segment, or
 * until a latch pattern switches the mode. The cursor and mode live in readState and the text in
 * result, and every call reuses these fields, so an instance decodes one stream at a time.
 */
package unnamed;

public final class BitStreamDecoder {
  public final BitSource bits;
  /**
   * decodeSegment resets only the position here, so a mode latched in one segment is still in
   * effect when the next segment starts.
   */
  public final DecodeState readState = new DecodeState();
  /**
   * Cleared at the start of each decodeSegment call; each DecodeResult takes a toString snapshot,
   * so earlier results are unaffected.
   */
  public final StringBuilder result = new StringBuilder();

  public BitStreamDecoder(BitSource bits) {
    this.bits = bits;
  }

  /**
   * Reads numBits bits as an unsigned integer with the first bit most significant: bits 1,0,1 give
   * 4 + 0 + 1 = 5.
   */
  public static int readBits(BitSource bits, int start, int numBits) {
    int result = 0;
    for (int i = 0; i < numBits; i++) {
      boolean bit = bits.bitAt(start + i);
      if (bit) {
        result |= 1 << (numBits - i - 1);
      }
    }
    return result;
  }

  /**
   * A segment's carried digit (hasValue) becomes previous, so the next segment's text starts with
   * it. The loop ends when a segment's nextPosition equals the start it was given.
   */
  public String decode(StringBuilder buffer, int start) {
    String previous = null;
    while (true) {
      DecodeResult decodeResult = this.decodeSegment(start, previous);
      String decodedText = ValueDecoder.toText(decodeResult.segment);
      // A null from toText adds nothing but does not end the loop; only the position test below
      // does.
      if (decodedText != null) {
        buffer.append(decodedText);
      }

      if (decodeResult.hasValue) {
        previous = String.valueOf(decodeResult.value);
      } else {
        previous = null;
      }

      if (start == decodeResult.nextPosition) {
        return buffer.toString();
      }

      start = decodeResult.nextPosition;
    }
  }

  /**
   * Decodes from initialPos until a segment ends or no mode can move the cursor, with the text
   * starting with previous when it is given. Each pass of the outer loop runs the current mode
   * once. The loop repeats only while the pass moved the position and no segment finished. The
   * result holds the final position, the text, and a carried digit if one came up.
   */
  public DecodeResult decodeSegment(int initialPos, String previous) {
    try {
      result.setLength(0);
      if (previous != null) {
        result.append(previous);
      }

      readState.position = initialPos;
      DecodeState.Mode numericMode = DecodeState.Mode.NUMERIC;
      DecodeState.Mode isoMode = DecodeState.Mode.ISO_IEC_646;
      DecodeState.Mode alphaMode = DecodeState.Mode.ALPHA;
      SegmentResult segmentResult;
      boolean finished;
      boolean progressed;
      do {
        int startPosition = this.readState.position;
        if (this.readState.mode != alphaMode) {
          if (this.readState.mode != isoMode) {
            // numeric mode: two digits per 7 bits, a single 4-bit digit at the very end
            while (true) {
              int index = this.readState.position;
              boolean isStillNumeric;
              // With 7 or more bits left, a pair is present when the 7-bit value is at least 8,
              // which means one of the first four bits is set. With fewer bits left, four
              // remaining bits are enough for a final single digit.
              if (index + 7 <= this.bits.length) {
                isStillNumeric = false;
                for (int i = index; i < index + 3; i++) {
                  if (this.bits.bitAt(i)) {
                    isStillNumeric = true;
                    break;
                  }
                }
                if (!isStillNumeric) {
                  isStillNumeric = this.bits.bitAt(index + 3);
                }
              } else {
                isStillNumeric = index + 4 <= this.bits.length;
              }

              if (!isStillNumeric) {
                progressed = true;
                int position = this.readState.position;
                // four zero bits (or the end of the data) latch to alphanumeric mode
                boolean toAlpha = false;
                // Latches when at least one bit remains and the next four bits, or all that
                // remain, are zero. A trailing 0, 00 or 000 therefore latches too.
                if (position + 1 <= this.bits.length) {
                  toAlpha = true;
                  for (int offset = 0; offset < 4 && offset + position < this.bits.length; offset++) {
                    if (this.bits.bitAt(offset + position)) {
                      toAlpha = false;
                      break;
                    }
                  }
                }
                // Without a latch the mode and the position stay as they are, and the
                // unchanged-position test after the branch ends the outer loop.
                if (toAlpha) {
                  this.readState.mode = alphaMode;
                  this.readState.advance(4);
                }
                segmentResult = new SegmentResult(null, false);
                break;
              }

              int position = this.readState.position;
              int end = position + 7;
              NumericResult numeric;
              // Fewer than 7 bits left: a single 4-bit digit is stored as digit + 1, and 0 means
              // FNC1. For example, 0101 gives 4 followed by FNC1, so 4 is appended and the segment
              // ends. The cursor then jumps to the end of the bits.
              if (end > this.bits.length) {
                int digit = readBits(this.bits, position, 4);
                if (digit == 0) {
                  numeric = new NumericResult(this.bits.length, 10, 10);
                } else {
                  numeric = new NumericResult(this.bits.length, digit - 1, 10);
                }
              } else {
                // A pair is stored as 8 + 11 × first + second. For example, 0010100 is 20, and 20
                // − 8 = 12 gives the digits 1 and 1. 118 gives 110, which is FNC1 followed by 0.
                int value = readBits(this.bits, position, 7) - 8;
                numeric = new NumericResult(end, value / 11, value % 11);
              }

              this.readState.position = numeric.nextPosition;
              // a digit value of 10 stands for FNC1
              if (numeric.firstDigit == 10) {
                // A leading FNC1 ends the segment. A real second digit is not appended; it is
                // returned as the value, and decode prepends it to the next segment.
                DecodeResult decodeResult = numeric.secondDigit == 10
                  ? new DecodeResult(this.readState.position, this.result.toString())
                  : new DecodeResult(this.readState.position, this.result.toString(), numeric.secondDigit);
                segmentResult = new SegmentResult(decodeResult, true);
                progressed = true;
                break;
              }

              this.result.append(numeric.firstDigit);
              // An FNC1 in second place ends the segment after the first digit has been appended.
              if (numeric.secondDigit == 10) {
                DecodeResult decodeResult = new DecodeResult(this.readState.position, this.result.toString());
                progressed = true;
                segmentResult = new SegmentResult(decodeResult, true);
                break;
              }

              this.result.append(numeric.secondDigit);
            }
            finished = segmentResult.finished;
          } else {
            while (true) {
              int index = this.readState.position;
              boolean isStillIso;
              // Uses the same ranges the decoder below accepts: 5-bit 5..15, otherwise 7-bit
              // 64..115, otherwise 8-bit 232..252. A code that needs more bits than remain does
              // not count.
              if (index + 5 <= this.bits.length) {
                int fiveBits = readBits(this.bits, index, 5);
                if (fiveBits < 5 || fiveBits >= 16) {
                  if (index + 7 > this.bits.length) {
                    isStillIso = false;
                  } else {
                    int sevenBits = readBits(this.bits, index, 7);
                    if (sevenBits < 64 || sevenBits >= 116) {
                      if (index + 8 > this.bits.length) {
                        isStillIso = false;
                      } else {
                        int eightBits = readBits(this.bits, index, 8);
                        isStillIso = eightBits >= 232 && eightBits < 253;
                      }
                    } else {
                      isStillIso = true;
                    }
                  }
                } else {
                  isStillIso = true;
                }
              } else {
                isStillIso = false;
              }

              if (!isStillIso) {
                // Three zero bits latch to numeric mode, and the pattern 00100 latches to
                // alphanumeric mode. With neither, the unchanged position ends the outer loop.
                if (isNumericTerminator(this.readState.position)) {
                  this.readState.advance(3);
                  this.readState.mode = numericMode;
                } else if (this.isAlphaTerminator(this.readState.position)) {
                  // The alphanumeric latch may be cut short at the end of the data, so the cursor
                  // is clamped to the length.
                  if (this.readState.position + 5 < this.bits.length) {
                    this.readState.advance(5);
                  } else {
                    this.readState.position = this.bits.length;
                  }

                  this.readState.mode = alphaMode;
                }

                segmentResult = new SegmentResult(null, false);
                break;
              }

              int value = this.readState.position;
              int code = readBits(this.bits, value, 5);
              CharResult numChar;
              // 5-bit codes: 15 is '$', and 5..14 are the digits, so 7 gives '2'.
              if (code == 15) {
                numChar = new CharResult(value + 5, '$');
              } else if (code >= 5 && code < 15) {
                numChar = new CharResult(value + 5, (char) (code + 48 - 5));
              } else {
                code = readBits(this.bits, value, 7);
                // 7-bit codes: 64..89 map to 'A'..'Z' (64 + 1 = 65), and 90..115 map to 'a'..'z'
                // (90 + 7 = 97).
                if (code >= 64 && code < 90) {
                  numChar = new CharResult(value + 7, (char) (code + 1));
                } else if (code >= 90 && code < 116) {
                  numChar = new CharResult(value + 7, (char) (code + 7));
                } else {
                  char charCode;
                  switch (readBits(this.bits, value, 8)) {
                    case 232:
                      charCode = '!';
                      break;
                    case 233:
                      charCode = '"';
                      break;
                    case 234:
                      charCode = '%';
                      break;
                    case 235:
                      charCode = '&';
                      break;
                    case 236:
                      charCode = '\'';
                      break;
                    case 237:
                      charCode = '(';
                      break;
                    case 238:
                      charCode = ')';
                      break;
                    case 239:
                      charCode = '*';
                      break;
                    case 240:
                      charCode = '+';
                      break;
                    case 241:
                      charCode = ',';
                      break;
                    case 242:
                      charCode = '-';
                      break;
                    case 243:
                      charCode = '.';
                      break;
                    case 244:
                      charCode = '/';
                      break;
                    case 245:
                      charCode = ':';
                      break;
                    case 246:
                      charCode = ';';
                      break;
                    case 247:
                      charCode = '<';
                      break;
                    case 248:
                      charCode = '=';
                      break;
                    case 249:
                      charCode = '>';
                      break;
                    case 250:
                      charCode = '?';
                      break;
                    case 251:
                      charCode = '_';
                      break;
                    case 252:
                      charCode = ' ';
                      break;
                    default:
                      throw DecodeException.create();
                  }

                  numChar = new CharResult(value + 8, charCode);
                }
              }

              this.readState.position = numChar.nextPosition;
              // '$' ends the segment and is not added to the text.
              if (numChar.character == '$') {
                segmentResult = new SegmentResult(
                  new DecodeResult(
                    this.readState.position, this.result.toString()
                  ), true
                );
                break;
              }

              this.result.append(numChar.character);
            }
            finished = segmentResult.finished;
            progressed = true;
          }
        } else {
          // A normal character continues this loop. A '$' or a non-alphanumeric pattern leaves it
          // after setting a single result.
          while (true) {
            int index = this.readState.position;
            boolean isStillAlpha;
            // An alphanumeric character is a 5-bit code 5..15, or otherwise a 6-bit code 16..62.
            if (index + 5 <= this.bits.length) {
              int fiveBits = readBits(this.bits, index, 5);
              if (fiveBits < 5 || fiveBits >= 16) {
                if (index + 6 > this.bits.length) {
                  isStillAlpha = false;
                } else {
                  int sixBits = readBits(this.bits, index, 6);
                  isStillAlpha = sixBits >= 16 && sixBits < 63;
                }
              } else {
                isStillAlpha = true;
              }
            } else {
              isStillAlpha = false;
            }

            if (isStillAlpha) {
              int charStart = this.readState.position;
              int code = readBits(this.bits, charStart, 5);
              CharResult output;
              if (code == 15) {
                output = new CharResult(charStart + 5, '$');
              } else if (code >= 5 && code < 15) {
                output = new CharResult(charStart + 5, (char) (code + 48 - 5));
              } else {
                code = readBits(this.bits, charStart, 6);
                // 6-bit codes 32..57 map to 'A'..'Z' (32 + 33 = 65), and 58..62 are five
                // punctuation marks.
                if (code >= 32 && code < 58) {
                  output = new CharResult(charStart + 6, (char) (code + 33));
                } else {
                  char character;
                  switch (code) {
                    case 58:
                      character = '*';
                      break;
                    case 59:
                      character = ',';
                      break;
                    case 60:
                      character = '-';
                      break;
                    case 61:
                      character = '.';
                      break;
                    case 62:
                      character = '/';
                      break;
                    default:
                      throw new IllegalStateException("Decoding invalid alphanumeric value: " + code);
                  }

                  output = new CharResult(charStart + 6, character);
                }
              }

              this.readState.position = output.nextPosition;
              if (output.character != '$') {
                this.result.append(output.character);
                continue;
              }

              segmentResult = new SegmentResult(
                new DecodeResult(
                  this.readState.position, this.result.toString()
                ), true
              );
            } else {
              // These are the same latches as in ISO mode, except that 00100 here switches to
              // ISO/IEC 646, so that pattern toggles between the two character modes.
              if (this.isNumericTerminator(this.readState.position)) {
                this.readState.advance(3);
                this.readState.mode = numericMode;
              } else if (this.isAlphaTerminator(this.readState.position)) {
                if (this.readState.position + 5 < this.bits.length) {
                  this.readState.advance(5);
                } else {
                  this.readState.position = this.bits.length;
                }

                this.readState.mode = isoMode;
              }

              segmentResult = new SegmentResult(null, false);
            }
            finished = segmentResult.finished;
            break;
          }
          progressed = true;
        }

        // A pass that moved nothing would move nothing again, so this ends the loop with the
        // segment unfinished.
        if (this.readState.position == startPosition) {
          progressed = false;
        }
      } while ((progressed || finished) && !finished);

      DecodeResult lastResult = segmentResult.result;
      // Only a numeric FNC1 followed by a real digit carries a value.
      if (lastResult != null && lastResult.hasValue) {
        return new DecodeResult(this.readState.position, this.result.toString(), lastResult.value);
      }
      return new DecodeResult(this.readState.position, this.result.toString());
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  public int readBitsAt(int position, int count) {
    return readBits(bits, position, count);
  }

  /**
   * True only when at least three bits remain and all three are zero.
   */
  public final boolean isNumericTerminator(int startPosition) {
    if (startPosition + 3 > this.bits.length) {
      return false;
    }

    for (int i = startPosition; i < startPosition + 3; ++i) {
      if (this.bits.bitAt(i)) {
        return false;
      }
    }

    return true;
  }

  /**
   * Matches 00100. Near the end only the bits that are present are checked: with two bits 00 left
   * it returns true, and with none left it returns false.
   */
  public final boolean isAlphaTerminator(int startPosition) {
    if (startPosition + 1 > this.bits.length) {
      return false;
    }

    for (int i = 0; i < 5 && i + startPosition < this.bits.length; ++i) {
      if (i == 2) {
        if (!this.bits.bitAt(startPosition + 2)) {
          return false;
        }
      } else {
        if (this.bits.bitAt(i + startPosition)) {
          return false;
        }
      }
    }

    return true;
  }

  // passes on a checked exception from the decoding without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
