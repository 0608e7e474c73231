/*
 * Collects the fields of a ConfigMessage in mutable form and turns them into a message. Bits 0x01
 * to 0x10 of bitField0_ record which scalar or message field has been set, and bits 0x20 and 0x40
 * record that items_ or extras_ is a list this builder owns and may append to. Data enters through
 * the mergeFrom overloads, from a ready message or one parsed off a CodedInput. It leaves through
 * buildPartial, which copies the presence bits and freezes both lists; build adds the
 * isInitialized check.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConfigBuilder extends ProtoBuilder implements ProtoMessageView {
  /**
   * Bit layout: 0x01 count_, 0x02 offset_, 0x04 mode_, 0x08 style_, 0x10 level_, 0x20 items_
   * owned, 0x40 extras_ owned.
   */
  public int bitField0_;
  public int count_ ;
  public int offset_ ;
  public Tristate mode_;
  public Format style_;
  public int level_ ;
  public List items_;
  public List extras_;

  public static ConfigBuilder create() {
    ConfigBuilder builder = new ConfigBuilder();
    builder.mode_ = Tristate.TRUE;
    builder.style_ = Format.DEFAULT_INSTANCE;
    // Both lists start as the same immutable empty list with ownership bits clear, so the first
    // merge either adopts the incoming list or copies before adding.
    builder.extras_ = builder.items_ = Collections.emptyList();
    return builder;
  }

  @Override
  public final Object clone() {
    ConfigBuilder builder = create();
    // buildPartial freezes this builder's lists, so afterwards both builders hold unmodifiable
    // lists and each copies before its next append.
    builder.mergeFrom(buildPartial());
    return builder;
  }

  @Override
  public final ProtoBuilder mergeFrom(GeneratedProtoMessage m) {
    mergeFrom((ConfigMessage) m);
    return this;
  }

  @Override
  public final ProtoMessage build() {
    ConfigMessage result = buildPartial();
    if (!result.isInitialized()) {
      throw new MessageNotInitializedException();
    }
    return result;
  }

  /**
   * Fields are copied whether or not their bit is set; only bits 0x01 to 0x10 reach the message.
   */
  public final ConfigMessage buildPartial() {
    ConfigMessage result = new ConfigMessage(this);
    int from_bitField0_ = bitField0_;
    int to_bitField0_ = 0;
    if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
      to_bitField0_ |= 0x00000001;
    }
    result.count_ = count_;
    if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
      to_bitField0_ |= 0x00000002;
    }
    result.offset_ = offset_;
    if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
      to_bitField0_ |= 0x00000004;
    }
    result.mode_ = mode_;
    if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
      to_bitField0_ |= 0x00000008;
    }
    result.style_ = style_;
    if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
      to_bitField0_ |= 0x00000010;
    }
    result.level_ = level_;
    // Mutable lists are frozen and handed over to the message
    if (((bitField0_ & 0x00000020) == 0x00000020)) {
      items_ = Collections.unmodifiableList(items_);
      bitField0_ = (bitField0_ & ~0x00000020);
    }
    result.items_ = items_;
    if (((bitField0_ & 0x00000040) == 0x00000040)) {
      extras_ = Collections.unmodifiableList(extras_);
      bitField0_ = (bitField0_ & ~0x00000040);
    }
    result.extras_ = extras_;
    result.bitField0_ = to_bitField0_;
    return result;
  }

  @Override
  public final ProtoBuilder mergeFrom(CodedInput input, ExtensionRegistry registry)
      throws InvalidProtoException {
    ConfigMessage parsedMessage = null;
    try {
      // If parsing fails, the partly read message is still merged in the finally block before the
      // exception propagates; with no partial message nothing is merged.
      parsedMessage = new ConfigMessage(input, registry);
    } catch (InvalidProtoException e) {
      parsedMessage = (ConfigMessage) e.unfinishedMessage;
      throw e;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  public final void mergeFrom(ConfigMessage other) {
    if (other == ConfigMessage.DEFAULT_INSTANCE) return;
    if (((other.bitField0_ & 0x00000001) == 0x00000001)) {
      bitField0_ |= 0x00000001;
      count_ = other.count_;
    }
    if (((other.bitField0_ & 0x00000002) == 0x00000002)) {
      bitField0_ |= 0x00000002;
      offset_ = other.offset_;
    }
    if (((other.bitField0_ & 0x00000004) == 0x00000004)) {
      Tristate value = other.mode_;
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      mode_ = value;
    }
    if (((other.bitField0_ & 0x00000008) == 0x00000008)) {
      // A non-default style_ that is already set is merged field by field through a FormatBuilder;
      // otherwise the incoming style replaces it.
      if (((bitField0_ & 0x00000008) == 0x00000008) &&
          style_ != Format.DEFAULT_INSTANCE) {
        FormatBuilder styleBuilder = Format.newBuilder(style_);
        styleBuilder.mergeFrom(other.style_);
        style_ = styleBuilder.buildPartial();
      } else {
        style_ = other.style_;
      }
      bitField0_ |= 0x00000008;
    }
    if (((other.bitField0_ & 0x00000010) == 0x00000010)) {
      bitField0_ |= 0x00000010;
      level_ = other.level_;
    }
    // An empty list here adopts other's list and stays unowned. A non-empty one is copied once
    // into an owned ArrayList and then appended to. Example: ours [a] unowned, other [b] gives a
    // copy [a], bit 0x20 set, result [a, b].
    if (!other.items_.isEmpty()) {
      if (items_.isEmpty()) {
        items_ = other.items_;
        bitField0_ = (bitField0_ & ~0x00000020);
      } else {
        if (!((bitField0_ & 0x00000020) == 0x00000020)) {
          items_ = new ArrayList(items_);
          bitField0_ |= 0x00000020;
        }
        items_.addAll(other.items_);
      }
    }
    if (!other.extras_.isEmpty()) {
      if (extras_.isEmpty()) {
        extras_ = other.extras_;
        bitField0_ = (bitField0_ & ~0x00000040);
      } else {
        if (!((bitField0_ & 0x00000040) == 0x00000040)) {
          extras_ = new ArrayList(extras_);
          bitField0_ |= 0x00000040;
        }
        extras_.addAll(other.extras_);
      }
    }
    unknownFields = unknownFields.concat(other.unknownFields);
  }
}
