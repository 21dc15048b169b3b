/*
 * Defines request and reply messages for a small social service (a generic status reply, a
 * phone-book upload, friend-list and search paging, follow and unfollow, and profile fetches) as
 * protobuf-lite messages nested in one holder class. Each message keeps its fields in private
 * members and exposes public getters. A nested Builder changes a private working copy through
 * private setters, always calling copyOnWrite first. writeTo and getSerializedSize encode the
 * fields in ascending field-number order and skip the same default values, so the two always
 * agree. Parsing goes through the GeneratedMessageLite base class, which creates an instance via
 * dynamicMethod NEW_MUTABLE_INSTANCE and fills it via MERGE_FROM_STREAM. Each class shares one
 * frozen static DEFAULT_INSTANCE and one lazily created PARSER across all threads.
 */
package com.dorbefen.api.social;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested message and OrBuilder types. The private constructor
 * below keeps it from being instantiated, and every member it offers is static or a nested type.
 */
public final class Social {
    private Social() {}
    /**
     * Leaves the registry untouched. None of the messages below declare extension fields, so there
     * is nothing to add; the method exists so callers can treat this holder like any other message
     * container.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Read-only view shared by GenericReply and GenericReply.Builder, so code that only reads
     * status and message can take either a finished message or a builder still being filled.
     */
    public interface GenericReplyOrBuilder extends MessageLiteOrBuilder {

        /** <code>bool status = 1;</code> */
        boolean getStatus();

        /** <code>string message = 2;</code> */
        String getMessage();
        /** <code>string message = 2;</code> */
        ByteString getMessageBytes();
    }
    /**
     * A boolean outcome plus a free-text message. Instances reach callers only through Builder or
     * one of the parse methods, because every setter is private and is called from Builder after
     * copyOnWrite.
     */
    public static final class GenericReply extends
            GeneratedMessageLite<GenericReply, GenericReply.Builder> implements
            GenericReplyOrBuilder {
        /**
         * message_ starts as the empty string rather than null. The isEmpty checks in writeTo,
         * getSerializedSize and VISIT depend on it never being null.
         */
        private GenericReply() {
            message_ = "";
        }
        /**
         * Field number 1 must match the number passed to writeBool and the tag 8 case in
         * MERGE_FROM_STREAM, since 1 shifted left by 3 with wire type 0 gives 8.
         */
        public static final int STATUS_FIELD_NUMBER = 1;
        /**
         * Defaults to false. A false status is never written to the wire, so a reply that says
         * false and one that omits the field decode to the same value.
         */
        private boolean status_;
        public boolean getStatus() {
            return status_;
        }
        /**
         * Reached only from Builder.setStatus, which calls copyOnWrite first so a message already
         * built is not changed.
         */
        private void setStatus(boolean value) {
            status_ = value;
        }
        /**
         * Puts the field back to its default, which also makes writeTo stop emitting field 1.
         */
        private void clearStatus() {
            status_ = false;
        }

        /**
         * Field number 2. It must agree with writeString in writeTo and with tag 18 in the parser,
         * since (2 << 3) | 2 = 18.
         */
        public static final int MESSAGE_FIELD_NUMBER = 2;
        /**
         * Never null: the constructor sets it to "", and every setter either rejects null or
         * decodes non-null bytes.
         */
        private String message_;
        public String getMessage() {
            return message_;
        }
        /**
         * Encodes the stored String to UTF-8 afresh on each call rather than caching bytes. For
         * example, "ok" gives two bytes, while "é" alone also gives two bytes because it is
         * outside ASCII.
         */
        public ByteString getMessageBytes() {
            return ByteString.copyFromUtf8(message_);
        }
        /**
         * Throws NullPointerException before assigning, which keeps the never-null rule that
         * writeTo relies on when it calls message_.isEmpty().
         */
        private void setMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            message_ = value;
        }
        /**
         * Copies the default instance's message, which is the "" set in the constructor, so a
         * cleared field is again skipped by writeTo.
         */
        private void clearMessage() {
            message_ = getDefaultInstance().getMessage();
        }
        /**
         * Byte-based setter for callers that already hold UTF-8 data. It checks for null first,
         * then validates, and only then decodes.
         */
        private void setMessageBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws on byte sequences that are not valid UTF-8 before message_ is touched, so the
            // field keeps its old value on bad input and only ever holds text that writeString can
            // encode.
            checkByteStringIsUtf8(value);
            message_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes fields in ascending number order and only when non-default. A GenericReply
            // with status false and message "" therefore writes zero bytes.
            if (status_) {
                output.writeBool(1, status_);
            }
            // Uses the same emptiness test as getSerializedSize. If the two ever disagreed, any
            // length prefix computed from the size would not match the bytes actually written.
            if (!message_.isEmpty()) {
                output.writeString(2, getMessage());
            }
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize holds -1 until the first computation; after that the cached
            // value is returned. The cache assumes the fields do not change later, which holds
            // because the private setters run only after Builder's copyOnWrite.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: status true costs 1 tag byte plus 1 value byte, 2 in all. Message "ok"
            // costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all. Together that is 6.
            size = 0;
            if (status_) {
                size += CodedOutputStream.computeBoolSize(1, status_);
            }
            if (!message_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getMessage());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parse overload passes DEFAULT_INSTANCE as the prototype. GeneratedMessageLite
         * obtains a fresh instance via dynamicMethod NEW_MUTABLE_INSTANCE and fills it through
         * MERGE_FROM_STREAM.
         */
        public static GenericReply parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GenericReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Parses the whole array as one message. Trailing bytes are not left over: they are read
         * as more fields, and unknown ones are skipped.
         */
        public static GenericReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static GenericReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end. Without a length prefix, one stream can therefore hold only
         * one message; the delimited variants below read several messages in a row.
         */
        public static GenericReply parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GenericReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length first and then exactly that many bytes, leaving the stream
         * positioned at the next message. It returns null if the stream is already at its end.
         */
        public static GenericReply parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static GenericReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from a CodedInputStream the caller already owns, so the caller keeps control over
         * limits and position.
         */
        public static GenericReply parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static GenericReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts from the shared default instance. Nothing is copied until the first
         * setter triggers copyOnWrite.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype into a fresh builder. Merging takes only the prototype's
         * non-default values onto an all-default start, so the builder ends up with the same
         * values as the prototype.
         */
        public static Builder newBuilder(GenericReply prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for GenericReply. Each mutator calls copyOnWrite and then the matching
         * private setter on the working instance, and returns this so that calls can be chained.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<GenericReply, Builder> implements
                GenericReplyOrBuilder {
            // Construct using GenericReply.newBuilder()
            private Builder() {
                // The working instance begins as DEFAULT_INSTANCE itself; copyOnWrite makes sure
                // that shared object is never written to.
                super(DEFAULT_INSTANCE);
            }

            /**
             * Reads the working instance directly without copying, so the value reflects every
             * setter applied so far.
             */
            public boolean getStatus() {
                return instance.getStatus();
            }
            public Builder setStatus(boolean value) {
                // Must come before the change: it replaces a working instance that build() has
                // already handed out, so earlier built messages keep their values.
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            public String getMessage() {
                return instance.getMessage();
            }
            /**
             * Delegates to the message's getter, so it also re-encodes on every call.
             */
            public ByteString getMessageBytes() {
                return instance.getMessageBytes();
            }
            public Builder setMessage(String value) {
                copyOnWrite();
                instance.setMessage(value);
                return this;
            }
            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }
            /**
             * A null argument fails in the private setter after copyOnWrite has run, so the
             * builder may hold a fresh copy even though no field changed.
             */
            public Builder setMessageBytes(ByteString value) {
                copyOnWrite();
                instance.setMessageBytes(value);
                return this;
            }
        }
        /**
         * The single hook GeneratedMessageLite calls for creating, merging, parsing, freezing and
         * parser lookup. What arg0 and arg1 mean depends on which MethodToInvoke is passed.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Gives a blank message with constructor defaults. Parsing and copyOnWrite
                    // both start from such an instance.
                    return new GenericReply();
                }
                case IS_INITIALIZED: {
                    // Answers with a non-null object unconditionally, so every GenericReply counts
                    // as initialized; no field is checked.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: a boolean and a String cannot be changed in place, so no
                    // work is needed.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                // arg0 is the visitor and arg1 the other message. Under the merge visitor each
                // field takes the other's value only when that value is non-default: status true
                // and "a" merged with false and "b" gives true and "b".
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    GenericReply other = (GenericReply) arg1;
                    // Passing status_ != false as the has-value flag means a false in the other
                    // message can never turn a true here back to false.
                    status_ = visitor.visitBoolean(status_ != false, status_,
                            other.status_ != false, other.status_);
                    message_ = visitor.visitString(!message_.isEmpty(), message_,
                            !other.message_.isEmpty(), other.message_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                // arg0 is the input and arg1 the extension registry. Fields are read into this
                // instance, not a new one, until the input ends.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // readTag returns 0 at the end of input. Any other value is the field
                            // number times 8 plus the wire type.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 8 is field 1 with varint wire type 0. readBool treats any
                                // non-zero varint as true, so 1 and 5 both give true.
                                case 8: {
                                    status_ = input.readBool();
                                    break;
                                }
                                // 18 is field 2 with length-delimited wire type 2. Invalid UTF-8
                                // raises InvalidProtocolBufferException, and if the field appears
                                // twice the later value overwrites the earlier.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    message_ = s;
                                    break;
                                }
                                // Handles field numbers this message does not know and known
                                // numbers sent with another wire type; tag 16, for example, is
                                // field 2 sent as a varint. skipField returns false on an
                                // end-group tag, which ends the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error leaves
                        // wrapped in a RuntimeException and carries the partly filled message
                        // through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Converts a plain I/O failure into the same exception type as a format
                        // error, keeping only the original message text and attaching the partial
                        // message.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // MERGE_FROM_STREAM falls through into this case after its loop ends, so it
                    // also returns the default instance; the parsed values live in this object,
                    // not in the return value.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation. The first test avoids the lock once PARSER
                    // exists, and the second test under the class lock stops two racing threads
                    // from each creating a parser.
                    if (PARSER == null) {
                        synchronized (GenericReply.class) {
                            if (PARSER == null) {
                                // Uses DEFAULT_INSTANCE as the prototype, so the parser builds
                                // each message through the same NEW_MUTABLE_INSTANCE and
                                // MERGE_FROM_STREAM cases.
                                PARSER = new DefaultInstanceBasedParser<GenericReply>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for a MethodToInvoke value that has no case above.
            throw new UnsupportedOperationException();
        }

        /**
         * One shared instance per class, created during class initialization. Builders, clear
         * methods and getDefaultInstance all read it.
         */
        private static final GenericReply DEFAULT_INSTANCE = new GenericReply();
        static {
            // Freezes the shared instance through the MAKE_IMMUTABLE case, so no builder or parse
            // can change what every other caller sees as the default.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the same frozen object on every call, with status false and message "".
         */
        public static GenericReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so that a thread seeing a non-null PARSER also sees the parser fully built. It
         * is written at most once, inside the locked block of GET_PARSER.
         */
        private static volatile Parser<GenericReply> PARSER;

        /**
         * Goes through getParserForType, which reaches dynamicMethod GET_PARSER and so shares the
         * lazily created PARSER.
         */
        public static Parser<GenericReply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by ParsePhoneBookPayload and its Builder: the uid plus indexed access
     * to the ordered contacts.
     */
    public interface ParsePhoneBookPayloadOrBuilder extends MessageLiteOrBuilder {

        /** <code>string uid = 1;</code> */
        String getUid();
        /** <code>string uid = 1;</code> */
        ByteString getUidBytes();

        /** <code>repeated ParsePhoneBookPayload.PhoneBookItem contacts = 2;</code> */
        List<ParsePhoneBookPayload.PhoneBookItem> getContactsList();
        /** <code>repeated ParsePhoneBookPayload.PhoneBookItem contacts = 2;</code> */
        ParsePhoneBookPayload.PhoneBookItem getContacts(int index);
        /** <code>repeated ParsePhoneBookPayload.PhoneBookItem contacts = 2;</code> */
        int getContactsCount();
    }
    /**
     * A uid plus an ordered list of PhoneBookItem contacts, each holding a name and a phone
     * number. Order is kept from building through encoding and parsing.
     */
    public static final class ParsePhoneBookPayload extends
            GeneratedMessageLite<ParsePhoneBookPayload, ParsePhoneBookPayload.Builder> implements
            ParsePhoneBookPayloadOrBuilder {
        /**
         * uid_ starts as "", and contacts_ starts as the shared empty list, which refuses changes.
         * The first add or set therefore makes a mutable copy.
         */
        private ParsePhoneBookPayload() {
            uid_ = "";
            // Sharing the empty list means a payload with no contacts allocates no list of its
            // own.
            contacts_ = emptyProtobufList();
        }
        /**
         * Read-only view shared by PhoneBookItem and its Builder: two string fields, each
         * available as text or as UTF-8 bytes.
         */
        public interface PhoneBookItemOrBuilder extends MessageLiteOrBuilder {

            /** <code>string name = 1;</code> */
            String getName();
            /** <code>string name = 1;</code> */
            ByteString getNameBytes();

            /** <code>string phoneNumber = 2;</code> */
            String getPhoneNumber();
            /** <code>string phoneNumber = 2;</code> */
            ByteString getPhoneNumberBytes();
        }
        /**
         * One contact entry. It is stored as an element of the outer contacts field and encoded
         * there as a length-prefixed nested message.
         */
        public static final class PhoneBookItem extends
                GeneratedMessageLite<PhoneBookItem, PhoneBookItem.Builder> implements
                PhoneBookItemOrBuilder {
            /**
             * Both strings start empty rather than null, which the isEmpty checks in writeTo,
             * getSerializedSize and VISIT depend on.
             */
            private PhoneBookItem() {
                name_ = "";
                phoneNumber_ = "";
            }
            /**
             * Field number 1 pairs with tag 10 in the parser, since (1 << 3) | 2 = 10 for a
             * length-delimited string.
             */
            public static final int NAME_FIELD_NUMBER = 1;
            private String name_;
            public String getName() {
                return name_;
            }
            public ByteString getNameBytes() {
                // Encodes name_ on each call. "Al" becomes two bytes, and each non-ASCII letter
                // takes two or more.
                return ByteString.copyFromUtf8(name_);
            }
            /**
             * Rejects null before assigning, keeping name_ non-null for the encoding paths.
             */
            private void setName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                name_ = value;
            }
            private void clearName() {
                // Resets to the default instance's "", so writeTo skips field 1 afterwards.
                name_ = getDefaultInstance().getName();
            }
            private void setNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects invalid UTF-8 before the assignment, so a failed call leaves name_ as it
                // was.
                checkByteStringIsUtf8(value);
                name_ = value.toStringUtf8();
            }

            /**
             * Field number 2 pairs with tag 18 in the parser.
             */
            public static final int PHONE_NUMBER_FIELD_NUMBER = 2;
            private String phoneNumber_;
            public String getPhoneNumber() {
                return phoneNumber_;
            }
            public ByteString getPhoneNumberBytes() {
                return ByteString.copyFromUtf8(phoneNumber_);
            }
            /**
             * Rejects null, for the same never-null rule as setName.
             */
            private void setPhoneNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                phoneNumber_ = value;
            }
            private void clearPhoneNumber() {
                phoneNumber_ = getDefaultInstance().getPhoneNumber();
            }
            /**
             * Byte-based counterpart of setPhoneNumber. It validates the UTF-8 first, so name and
             * phone number follow the same rules whichever setter is used.
             */
            private void setPhoneNumberBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);
                phoneNumber_ = value.toStringUtf8();
            }

            /**
             * An item with both strings empty writes nothing here, but the parent still emits a
             * tag and a zero length for it, so the entry is kept on the wire.
             */
            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if (!name_.isEmpty()) {
                    output.writeString(1, getName());
                }
                if (!phoneNumber_.isEmpty()) {
                    output.writeString(2, getPhoneNumber());
                }
            }

            @Override
            public int getSerializedSize() {
                // Returns the cached size if one exists; -1 means not yet computed. The parent's
                // computeMessageSize calls this for each contact, so the cache saves repeated work
                // on large lists.
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                // Worked case: name "Al" costs 1+1+2 = 4 and phone "555" costs 1+1+3 = 5, 9 bytes
                // in all.
                size = 0;
                if (!name_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(1, getName());
                }
                if (!phoneNumber_.isEmpty()) {
                    size += CodedOutputStream.computeStringSize(2, getPhoneNumber());
                }
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parses a standalone item. Inside a payload, items are parsed instead through
             * PhoneBookItem.parser() in the parent's tag 18 case.
             */
            public static PhoneBookItem parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static PhoneBookItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static PhoneBookItem parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static PhoneBookItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static PhoneBookItem parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static PhoneBookItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads one length-prefixed item and returns null at end of stream, so a loop can read
             * a run of items until it gets null.
             */
            public static PhoneBookItem parseDelimitedFrom(InputStream input) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static PhoneBookItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static PhoneBookItem parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static PhoneBookItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Starts a builder on the shared default item; no copy is made until the first setter.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * The result equals the prototype's values, because the merge only takes non-empty
             * strings onto an empty start.
             */
            public static Builder newBuilder(PhoneBookItem prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Mutable front end for one contact. Every mutator calls copyOnWrite and then a
             * private setter, and returns this for chaining.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<PhoneBookItem, Builder> implements
                    PhoneBookItemOrBuilder {
                // Construct using ParsePhoneBookPayload.PhoneBookItem.newBuilder()
                private Builder() {
                    // Starts from the shared default item, which copyOnWrite keeps from being
                    // modified.
                    super(DEFAULT_INSTANCE);
                }

                public String getName() {
                    return instance.getName();
                }
                public ByteString getNameBytes() {
                    return instance.getNameBytes();
                }
                public Builder setName(String value) {
                    // Copies the working item first if it was already built, so a PhoneBookItem
                    // added to a payload earlier keeps its values.
                    copyOnWrite();
                    instance.setName(value);
                    return this;
                }
                public Builder clearName() {
                    copyOnWrite();
                    instance.clearName();
                    return this;
                }
                public Builder setNameBytes(ByteString value) {
                    copyOnWrite();
                    instance.setNameBytes(value);
                    return this;
                }

                public String getPhoneNumber() {
                    return instance.getPhoneNumber();
                }
                public ByteString getPhoneNumberBytes() {
                    return instance.getPhoneNumberBytes();
                }
                public Builder setPhoneNumber(String value) {
                    copyOnWrite();
                    instance.setPhoneNumber(value);
                    return this;
                }
                public Builder clearPhoneNumber() {
                    copyOnWrite();
                    instance.clearPhoneNumber();
                    return this;
                }
                public Builder setPhoneNumberBytes(ByteString value) {
                    copyOnWrite();
                    instance.setPhoneNumberBytes(value);
                    return this;
                }
            }
            /**
             * Same dispatch as in the outer messages: creation, initialization check, freezing,
             * merge, parse and parser lookup for one contact.
             */
            @Override
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new PhoneBookItem();
                    }
                    case IS_INITIALIZED: {
                        // No required fields exist, so the non-null answer marks every item as
                        // initialized.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // Two Strings need no freezing.
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        PhoneBookItem other = (PhoneBookItem) arg1;
                        // Under merge, a non-empty name or phone number from the other item
                        // replaces this one's, and empty values leave this one's in place. Name
                        // "A" with phone "" merged with name "" and phone "9" gives "A" and "9".
                        name_ = visitor.visitString(!name_.isEmpty(), name_,
                                !other.name_.isEmpty(), other.name_);
                        phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(), phoneNumber_,
                                !other.phoneNumber_.isEmpty(), other.phoneNumber_);
                        if (visitor == MergeFromVisitor.INSTANCE) {
                        }
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                // A tag of 0 means the end of this item's bytes; readMessage in
                                // the parent limits the input to the item's length prefix.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // 10 is field 1, length-delimited. The bytes must be valid
                                    // UTF-8 or parsing fails.
                                    case 10: {
                                        String s = input.readStringRequireUtf8();

                                        name_ = s;
                                        break;
                                    }
                                    // 18 is field 2, length-delimited. A second occurrence
                                    // replaces the first.
                                    case 18: {
                                        String s = input.readStringRequireUtf8();

                                        phoneNumber_ = s;
                                        break;
                                    }
                                    // Skips anything else. Tag 8, for example, is field 1 sent as
                                    // a varint; it does not match case 10, so the name keeps its
                                    // previous value.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error so it can leave a method with no checked
                            // exceptions, with the partly read item attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // fall through
                    case GET_DEFAULT_INSTANCE: {
                        // Reached by fall-through once the parse loop ends; the returned object is
                        // not the parse result.
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Double-checked under the item's own class lock, which is separate from
                        // the outer payload's lock.
                        if (PARSER == null) {
                            synchronized (PhoneBookItem.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<PhoneBookItem>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }

            /**
             * Shared frozen default item. The outer payload's builders use it indirectly through
             * newBuilder.
             */
            private static final PhoneBookItem DEFAULT_INSTANCE = new PhoneBookItem();
            static {
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static PhoneBookItem getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<PhoneBookItem> PARSER;

            public static Parser<PhoneBookItem> parser() {
                // Uses the same PARSER that the outer payload's tag 18 case uses for each contact.
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        private int bitField0_;
        /**
         * Field number 1 pairs with tag 10 in MERGE_FROM_STREAM.
         */
        public static final int UID_FIELD_NUMBER = 1;
        /**
         * Never null: it starts at "", and only non-null strings or decoded bytes are stored.
         */
        private String uid_;
        @Override
        public String getUid() {
            return uid_;
        }
        public ByteString getUidBytes() {
            // Re-encodes the uid on each call rather than keeping bytes.
            return ByteString.copyFromUtf8(uid_);
        }
        private void setUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            uid_ = value;
        }
        private void clearUid() {
            uid_ = getDefaultInstance().getUid();
        }
        private void setUidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes before decoding them, leaving uid_ unchanged if they are not
            // UTF-8.
            checkByteStringIsUtf8(value);
            uid_ = value.toStringUtf8();
        }

        /**
         * Field number 2 pairs with tag 18, used once for each contact.
         */
        public static final int CONTACTS_FIELD_NUMBER = 2;
        /**
         * Either the shared empty list, a list frozen by MAKE_IMMUTABLE, or a mutable copy.
         * ensureContactsIsMutable switches to the mutable case before any change.
         */
        private Internal.ProtobufList<ParsePhoneBookPayload.PhoneBookItem> contacts_;
        @Override
        public List<ParsePhoneBookPayload.PhoneBookItem> getContactsList() {
            // Returns the internal list itself, not a copy. Once the message has been made
            // immutable, that list refuses changes.
            return contacts_;
        }
        /**
         * The same list object typed as OrBuilder views, for code written against the read-only
         * interface.
         */
        public List<? extends ParsePhoneBookPayload.PhoneBookItemOrBuilder> getContactsOrBuilderList() {
            return contacts_;
        }
        @Override
        public int getContactsCount() {
            // 0 for a new payload, because the shared empty list has no elements.
            return contacts_.size();
        }
        @Override
        public ParsePhoneBookPayload.PhoneBookItem getContacts(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to count-1.
            return contacts_.get(index);
        }
        public ParsePhoneBookPayload.PhoneBookItemOrBuilder getContactsOrBuilder(int index) {
            return contacts_.get(index);
        }
        /**
         * Lists that refuse changes (the shared empty list or a frozen one) are replaced with a
         * modifiable copy holding the same elements. Every mutator below calls this first.
         */
        private void ensureContactsIsMutable() {
            if (!contacts_.isModifiable()) {
                contacts_ = GeneratedMessageLite.mutableCopy(contacts_);
            }
        }

        /**
         * Replaces an existing entry only: the index must already exist, so setting index 2 on a
         * list of 2 fails rather than growing the list.
         */
        private void setContacts(int index, ParsePhoneBookPayload.PhoneBookItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureContactsIsMutable();
            contacts_.set(index, value);
        }
        /**
         * Calls build() on the given builder and stores the result; later changes to that builder
         * do not reach the stored item.
         */
        private void setContacts(int index, ParsePhoneBookPayload.PhoneBookItem.Builder builderForValue) {
            ensureContactsIsMutable();
            contacts_.set(index, builderForValue.build());
        }
        /**
         * Appends at the end: [A] plus B gives [A, B]. Null is rejected before the list is copied.
         */
        private void addContacts(ParsePhoneBookPayload.PhoneBookItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureContactsIsMutable();
            contacts_.add(value);
        }
        /**
         * Inserts and shifts later entries right: [A, C] with B at index 1 gives [A, B, C]. An
         * index equal to the count appends.
         */
        private void addContacts(int index, ParsePhoneBookPayload.PhoneBookItem value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureContactsIsMutable();
            contacts_.add(index, value);
        }
        /**
         * Appends a snapshot built from the builder.
         */
        private void addContacts(ParsePhoneBookPayload.PhoneBookItem.Builder builderForValue) {
            ensureContactsIsMutable();
            contacts_.add(builderForValue.build());
        }
        private void addContacts(int index, ParsePhoneBookPayload.PhoneBookItem.Builder builderForValue) {
            ensureContactsIsMutable();
            contacts_.add(index, builderForValue.build());
        }
        /**
         * Appends each element of values in iteration order after the existing contacts.
         */
        private void addAllContacts(Iterable<? extends ParsePhoneBookPayload.PhoneBookItem> values) {
            ensureContactsIsMutable();
            AbstractMessageLite.addAll(values, contacts_);
        }
        /**
         * Swaps in the shared empty list instead of emptying the current one, so a list returned
         * earlier by getContactsList keeps its elements.
         */
        private void clearContacts() {
            contacts_ = emptyProtobufList();
        }
        /**
         * Removes one entry and shifts later ones left: removing index 0 from [A, B, C] gives [B,
         * C].
         */
        private void removeContacts(int index) {
            ensureContactsIsMutable();
            contacts_.remove(index);
        }

        /**
         * The uid comes first, then each contact as its own tag-18 entry with a length prefix, in
         * list order. An empty list adds no bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (!uid_.isEmpty()) {
                output.writeString(1, getUid());
            }
            // Each entry calls the item's getSerializedSize, which writeMessage needs for the
            // length prefix, so item sizes are cached as a side effect.
            for (int i = 0; i < contacts_.size(); i++) {
                output.writeMessage(2, contacts_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: uid "u1" costs 1+1+2 = 4. One 9-byte contact costs 1 tag + 1 length + 9
            // = 11. The total is 15.
            size = 0;
            if (!uid_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getUid());
            }
            // Must add one entry per contact, exactly as writeTo writes them; otherwise this
            // payload's length prefix in an outer message would be wrong.
            for (int i = 0; i < contacts_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, contacts_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Goes through DEFAULT_INSTANCE and the MERGE_FROM_STREAM case, where contacts are
         * appended in wire order.
         */
        public static ParsePhoneBookPayload parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ParsePhoneBookPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ParsePhoneBookPayload parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ParsePhoneBookPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ParsePhoneBookPayload parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ParsePhoneBookPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length prefix and then one payload, returning null at end of stream.
         */
        public static ParsePhoneBookPayload parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ParsePhoneBookPayload parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ParsePhoneBookPayload parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ParsePhoneBookPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the shared default payload with no contacts.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the uid and appends the prototype's contacts to an empty list, so the builder
         * holds the same entries in the same order.
         */
        public static Builder newBuilder(ParsePhoneBookPayload prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for the payload. Each mutator calls copyOnWrite and then the private
         * method of the same name, and returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<ParsePhoneBookPayload, Builder> implements
                ParsePhoneBookPayloadOrBuilder {
            // Construct using ParsePhoneBookPayload.newBuilder()
            private Builder() {
                // Starts from the shared default payload; its empty list is replaced on the first
                // change through ensureContactsIsMutable.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUid() {
                return instance.getUid();
            }
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }
            public Builder setUid(String value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }
            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                instance.setUidBytes(value);
                return this;
            }

            @Override
            public List<ParsePhoneBookPayload.PhoneBookItem> getContactsList() {
                // Wraps the list in an unmodifiable view, so callers cannot change the builder's
                // contacts without going through copyOnWrite.
                return Collections.unmodifiableList(instance.getContactsList());
            }
            @Override
            public int getContactsCount() {
                // Counts the working instance's current list without copying it.
                return instance.getContactsCount();
            }
            @Override
            public ParsePhoneBookPayload.PhoneBookItem getContacts(int index) {
                return instance.getContacts(index);
            }
            /**
             * copyOnWrite first, so a payload already built keeps its contacts; the index must
             * already exist.
             */
            public Builder setContacts(int index, ParsePhoneBookPayload.PhoneBookItem value) {
                copyOnWrite();
                instance.setContacts(index, value);
                return this;
            }
            public Builder setContacts(int index, ParsePhoneBookPayload.PhoneBookItem.Builder builderForValue) {
                copyOnWrite();
                instance.setContacts(index, builderForValue);
                return this;
            }
            /**
             * Appends one contact; with copyOnWrite first, a payload built earlier does not gain
             * the entry.
             */
            public Builder addContacts(ParsePhoneBookPayload.PhoneBookItem value) {
                copyOnWrite();
                instance.addContacts(value);
                return this;
            }
            /**
             * Inserts at index, shifting later entries right; an index equal to the count appends.
             */
            public Builder addContacts(int index, ParsePhoneBookPayload.PhoneBookItem value) {
                copyOnWrite();
                instance.addContacts(index, value);
                return this;
            }
            public Builder addContacts(ParsePhoneBookPayload.PhoneBookItem.Builder builderForValue) {
                copyOnWrite();
                instance.addContacts(builderForValue);
                return this;
            }
            public Builder addContacts(int index, ParsePhoneBookPayload.PhoneBookItem.Builder builderForValue) {
                copyOnWrite();
                instance.addContacts(index, builderForValue);
                return this;
            }
            /**
             * Appends everything from values after copyOnWrite, preserving iteration order.
             */
            public Builder addAllContacts(Iterable<? extends ParsePhoneBookPayload.PhoneBookItem> values) {
                copyOnWrite();
                instance.addAllContacts(values);
                return this;
            }
            /**
             * Resets to no contacts by swapping in the shared empty list.
             */
            public Builder clearContacts() {
                copyOnWrite();
                instance.clearContacts();
                return this;
            }
            /**
             * Removes one contact by index, which must be within 0 to count-1.
             */
            public Builder removeContacts(int index) {
                copyOnWrite();
                instance.removeContacts(index);
                return this;
            }
        }
        /**
         * Dispatch for the payload. It differs from the scalar-only messages in that
         * MAKE_IMMUTABLE freezes the contacts list and VISIT merges lists.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh payload with uid "" and the shared empty list.
                    return new ParsePhoneBookPayload();
                }
                case IS_INITIALIZED: {
                    // No required fields, so every payload counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the list so that the one returned by getContactsList on a built
                    // payload refuses changes; the items in it are themselves frozen messages.
                    contacts_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    ParsePhoneBookPayload other = (ParsePhoneBookPayload) arg1;
                    // A non-empty uid in the other payload replaces this one; an empty one leaves
                    // this uid as it is.
                    uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
                            !other.uid_.isEmpty(), other.uid_);
                    // Under merge, the other's contacts are appended after this one's: [A] merged
                    // with [B, C] gives [A, B, C]. Duplicates are kept.
                    contacts_ = visitor.visitList(contacts_, other.contacts_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag of 0 marks the end of the payload's bytes.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 is field 1, length-delimited; the string must be valid UTF-8.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    uid_ = s;
                                    break;
                                }
                                // 18 is field 2, length-delimited. Each occurrence appends one
                                // contact, so three tag-18 entries on the wire become three list
                                // elements in the same order.
                                case 18: {
                                    // The first contact read replaces the shared empty list with a
                                    // modifiable copy; later contacts reuse it.
                                    if (!contacts_.isModifiable()) {
                                        contacts_ = GeneratedMessageLite.mutableCopy(contacts_);
                                    }
                                    // readMessage reads the length prefix, limits the input to
                                    // that many bytes, and parses one PhoneBookItem with the
                                    // item's parser.
                                    contacts_.add(
                                            input.readMessage(ParsePhoneBookPayload.PhoneBookItem.parser(),
                                                    extensionRegistry));
                                    break;
                                }
                                // Unknown fields and wrong wire types are skipped, so older
                                // readers ignore fields they do not know.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Carries the partly filled payload, including any contacts read before
                        // the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Reached by fall-through after parsing; the parsed data stays in this
                    // instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy, double-checked creation under the payload's class lock.
                    if (PARSER == null) {
                        synchronized (ParsePhoneBookPayload.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<ParsePhoneBookPayload>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared frozen default payload, with uid "" and no contacts.
         */
        private static final ParsePhoneBookPayload DEFAULT_INSTANCE = new ParsePhoneBookPayload();
        static {
            // Also freezes the shared empty contacts list through MAKE_IMMUTABLE.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the same frozen payload on every call.
         */
        public static ParsePhoneBookPayload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Written at most once under the lock; volatile lets other threads see the finished
         * parser.
         */
        private static volatile Parser<ParsePhoneBookPayload> PARSER;

        public static Parser<ParsePhoneBookPayload> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by FriendListCall and its Builder: the uid and the page number.
     */
    public interface FriendListCallOrBuilder extends MessageLiteOrBuilder {

        /** <code>string uid = 1;</code> */
        String getUid();
        /** <code>string uid = 1;</code> */
        ByteString getUidBytes();

        /** Label for pagination. <code>int32 pageNumber = 2;</code> */
        int getPageNumber();
    }
    /**
     * A request carrying a uid and an int32 page number. The page number follows the usual rule
     * that 0 is never written, so page 0 and an absent page look the same on the wire.
     */
    public static final class FriendListCall extends
            GeneratedMessageLite<FriendListCall, FriendListCall.Builder> implements
            FriendListCallOrBuilder {
        /**
         * Only the String needs setting here; pageNumber_ is an int and starts at Java's 0.
         */
        private FriendListCall() {
            uid_ = "";
        }
        /**
         * Field number 1 pairs with tag 10 in the parser.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private String uid_;
        @Override
        public String getUid() {
            return uid_;
        }
        public ByteString getUidBytes() {
            // Encodes the uid to UTF-8 on each call.
            return ByteString.copyFromUtf8(uid_);
        }
        /**
         * Rejects null so that uid_.isEmpty() in writeTo cannot fail.
         */
        private void setUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            uid_ = value;
        }
        private void clearUid() {
            uid_ = getDefaultInstance().getUid();
        }
        private void setUidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before changing uid_.
            checkByteStringIsUtf8(value);
            uid_ = value.toStringUtf8();
        }

        /**
         * Field number 2 pairs with tag 16, since (2 << 3) | 0 = 16 for a varint.
         */
        public static final int PAGE_NUMBER_FIELD_NUMBER = 2;
        /**
         * Any int value is kept, including negatives. 0 is the default and is omitted from the
         * output.
         */
        private int pageNumber_;
        @Override
        public int getPageNumber() {
            return pageNumber_;
        }
        private void setPageNumber(int value) {
            pageNumber_ = value;
        }
        private void clearPageNumber() {
            // Back to 0, which writeTo then skips.
            pageNumber_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes the uid only when non-empty, then the page only when non-zero; a default call
            // encodes to zero bytes.
            if (!uid_.isEmpty()) {
                output.writeString(1, getUid());
            }
            if (pageNumber_ != 0) {
                // int32 is written as a varint. Values 0 to 127 take one byte, while a negative
                // value takes ten, because it is sign-extended to 64 bits.
                output.writeInt32(2, pageNumber_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: uid "abc" costs 1+1+3 = 5 and page 2 costs 1+1 = 2, 7 in all. With page
            // -1 instead, the page costs 1+10 = 11 and the total is 16.
            size = 0;
            if (!uid_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getUid());
            }
            if (pageNumber_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, pageNumber_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builds through DEFAULT_INSTANCE and the MERGE_FROM_STREAM case below.
         */
        public static FriendListCall parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FriendListCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FriendListCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FriendListCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FriendListCall parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FriendListCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed request and returns null at end of stream.
         */
        public static FriendListCall parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FriendListCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FriendListCall parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FriendListCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default request, with uid "" and page 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the non-default values of the prototype onto the empty start, which gives the
         * same field values.
         */
        public static Builder newBuilder(FriendListCall prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for the request. Each mutator calls copyOnWrite and then the private
         * setter, and returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<FriendListCall, Builder> implements
                FriendListCallOrBuilder {
            // Construct using FriendListCall.newBuilder()
            private Builder() {
                // Starts from the shared default request, which copyOnWrite keeps unchanged.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUid() {
                return instance.getUid();
            }
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }
            public Builder setUid(String value) {
                // Copies a built instance before changing it, so requests already handed out keep
                // their uid.
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }
            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                instance.setUidBytes(value);
                return this;
            }

            @Override
            public int getPageNumber() {
                return instance.getPageNumber();
            }
            /**
             * Any int is accepted; range checks, if any are needed, happen elsewhere.
             */
            public Builder setPageNumber(int value) {
                copyOnWrite();
                instance.setPageNumber(value);
                return this;
            }
            public Builder clearPageNumber() {
                copyOnWrite();
                instance.clearPageNumber();
                return this;
            }
        }
        /**
         * Dispatch for the request: no lists, so MAKE_IMMUTABLE has nothing to do.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FriendListCall();
                }
                case IS_INITIALIZED: {
                    // No required fields, so every request counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FriendListCall other = (FriendListCall) arg1;
                    // A non-empty uid in the other request replaces this one.
                    uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
                            !other.uid_.isEmpty(), other.uid_);
                    // Under merge a non-zero page replaces this one, but a 0 does not: page 3
                    // merged with page 0 stays 3.
                    pageNumber_ = visitor.visitInt(pageNumber_ != 0, pageNumber_,
                            other.pageNumber_ != 0, other.pageNumber_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag of 0 ends the loop at the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 is field 1, length-delimited; invalid UTF-8 fails the parse.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    uid_ = s;
                                    break;
                                }
                                // 16 is field 2 with varint wire type 0. readInt32 keeps the low
                                // 32 bits, so a ten-byte encoding of -1 reads back as -1.
                                case 16: {
                                    pageNumber_ = input.readInt32();
                                    break;
                                }
                                // Anything else is skipped, including field 2 sent with the wrong
                                // wire type; that leaves the page at its previous value.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error and attaches the partly parsed request.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after parsing; the returned default is not the result.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy parser under the request's class lock.
                    if (PARSER == null) {
                        synchronized (FriendListCall.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<FriendListCall>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared frozen default request.
         */
        private static final FriendListCall DEFAULT_INSTANCE = new FriendListCall();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FriendListCall getDefaultInstance() {
            // Same frozen object on every call: uid "" and page 0.
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so the lazily created parser is seen fully built by every thread.
         */
        private static volatile Parser<FriendListCall> PARSER;

        public static Parser<FriendListCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by UserProfile and its Builder: seven strings plus an optional Stats
     * message with its own presence check.
     */
    public interface UserProfileOrBuilder extends MessageLiteOrBuilder {

        /** <code>string uid = 1;</code> */
        String getUid();
        /** <code>string uid = 1;</code> */
        ByteString getUidBytes();

        /** <code>string name = 2;</code> */
        String getName();
        /** <code>string name = 2;</code> */
        ByteString getNameBytes();

        /** <code>string username = 3;</code> */
        String getUsername();
        /** <code>string username = 3;</code> */
        ByteString getUsernameBytes();

        /** <code>string phoneNumber = 4;</code> */
        String getPhoneNumber();
        /** <code>string phoneNumber = 4;</code> */
        ByteString getPhoneNumberBytes();

        /** <code>string email = 5;</code> */
        String getEmail();
        /** <code>string email = 5;</code> */
        ByteString getEmailBytes();

        /** <code>string displayImage = 6;</code> */
        String getDisplayImage();
        /** <code>string displayImage = 6;</code> */
        ByteString getDisplayImageBytes();

        /** <code>string displayImageLarge = 7;</code> */
        String getDisplayImageLarge();
        /** <code>string displayImageLarge = 7;</code> */
        ByteString getDisplayImageLargeBytes();

        /** <code>UserProfile.Stats stats = 8;</code> */
        boolean hasStats();
        /** <code>UserProfile.Stats stats = 8;</code> */
        UserProfile.Stats getStats();
    }
    /**
     * A user record of seven strings and an optional nested Stats message. Unlike the strings,
     * Stats has real presence: null means absent, while a Stats with zero counts is still present
     * and written.
     */
    public static final class UserProfile extends
            GeneratedMessageLite<UserProfile, UserProfile.Builder> implements
            UserProfileOrBuilder {
        /**
         * All seven strings start as "" so the isEmpty checks never see null. stats_ is left null,
         * meaning no Stats is present.
         */
        private UserProfile() {
            uid_ = "";
            name_ = "";
            username_ = "";
            phoneNumber_ = "";
            email_ = "";
            displayImage_ = "";
            displayImageLarge_ = "";
        }
        /**
         * Read-only view shared by Stats and its Builder: two int32 counters.
         */
        public interface StatsOrBuilder extends MessageLiteOrBuilder {

            /** <code>int32 followers = 1;</code> */
            int getFollowers();

            /** <code>int32 following = 2;</code> */
            int getFollowing();
        }
        /**
         * Two int32 counters nested inside UserProfile as field 8. As with other scalar fields,
         * zeros are omitted when writing.
         */
        public static final class Stats extends
                GeneratedMessageLite<Stats, Stats.Builder> implements
                StatsOrBuilder {
            /**
             * Nothing to set: both int fields start at Java's 0, which is also the value writeTo
             * omits.
             */
            private Stats() {
            }
            /**
             * Field number 1 pairs with tag 8, a varint.
             */
            public static final int FOLLOWERS_FIELD_NUMBER = 1;
            private int followers_;
            public int getFollowers() {
                return followers_;
            }
            private void setFollowers(int value) {
                followers_ = value;
            }
            private void clearFollowers() {
                followers_ = 0;
            }

            /**
             * Field number 2 pairs with tag 16, a varint.
             */
            public static final int FOLLOWING_FIELD_NUMBER = 2;
            private int following_;
            public int getFollowing() {
                return following_;
            }
            private void setFollowing(int value) {
                following_ = value;
            }
            private void clearFollowing() {
                following_ = 0;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                // A Stats with both counts 0 writes no bytes. The parent still writes its own tag
                // and a zero length if stats_ is non-null.
                if (followers_ != 0) {
                    output.writeInt32(1, followers_);
                }
                if (following_ != 0) {
                    output.writeInt32(2, following_);
                }
            }

            @Override
            public int getSerializedSize() {
                // Cached after the first call; the parent's computeMessageSize relies on this for
                // field 8.
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                // Worked case: followers 150 needs a two-byte varint because 150 is at least 128,
                // costing 1+2 = 3; following 7 costs 1+1 = 2. The total is 5.
                size = 0;
                if (followers_ != 0) {
                    size += CodedOutputStream.computeInt32Size(1, followers_);
                }
                if (following_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, following_);
                }
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Parses a standalone Stats. Inside a profile, the parent's tag 66 case uses
             * Stats.parser() instead.
             */
            public static Stats parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Stats parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Stats parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Stats parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Stats parseFrom(InputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Stats parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Reads one length-prefixed Stats and returns null at end of stream.
             */
            public static Stats parseDelimitedFrom(InputStream input) throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Stats parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Stats parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Stats parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Starts from the default Stats, with both counts 0.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            public static Builder newBuilder(Stats prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Mutable front end for Stats. Each mutator calls copyOnWrite and then the private
             * setter, and returns this.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<Stats, Builder> implements
                    StatsOrBuilder {
                // Construct using UserProfile.Stats.newBuilder()
                private Builder() {
                    // Starts from the shared frozen default Stats.
                    super(DEFAULT_INSTANCE);
                }

                public int getFollowers() {
                    return instance.getFollowers();
                }
                public Builder setFollowers(int value) {
                    // Copies first, so a Stats already stored in a built profile keeps its counts.
                    copyOnWrite();
                    instance.setFollowers(value);
                    return this;
                }
                public Builder clearFollowers() {
                    copyOnWrite();
                    instance.clearFollowers();
                    return this;
                }

                public int getFollowing() {
                    return instance.getFollowing();
                }
                public Builder setFollowing(int value) {
                    copyOnWrite();
                    instance.setFollowing(value);
                    return this;
                }
                public Builder clearFollowing() {
                    copyOnWrite();
                    instance.clearFollowing();
                    return this;
                }
            }
            /**
             * Dispatch for Stats: two ints, so nothing to freeze and no lists to merge.
             */
            @Override
            protected final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Stats();
                    }
                    case IS_INITIALIZED: {
                        // No required fields, so every Stats counts as initialized.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        Stats other = (Stats) arg1;
                        // Under merge a non-zero count replaces this one and a zero does not:
                        // followers 5 merged with followers 0 stays 5.
                        followers_ = visitor.visitInt(followers_ != 0, followers_,
                                other.followers_ != 0, other.followers_);
                        following_ = visitor.visitInt(following_ != 0, following_,
                                other.following_ != 0, other.following_);
                        if (visitor == MergeFromVisitor.INSTANCE) {
                        }
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                        try {
                            boolean done = false;
                            while (!done) {
                                // A tag of 0 ends the nested message; the parent's readMessage
                                // limits input to the length prefix.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    // 8 is field 1, a varint read as int32.
                                    case 8: {
                                        followers_ = input.readInt32();
                                        break;
                                    }
                                    // 16 is field 2, a varint read as int32. A repeated occurrence
                                    // overwrites the earlier one.
                                    case 16: {
                                        following_ = input.readInt32();
                                        break;
                                    }
                                    // Unknown fields are skipped, which keeps the parse tolerant
                                    // of fields this class does not list.
                                    default: {
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the error with the partly read Stats attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // fall through
                    case GET_DEFAULT_INSTANCE: {
                        // Fall-through target after the loop; the returned default is not the
                        // parse result.
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Lazy parser under the Stats class lock, shared by standalone parses and
                        // the parent's tag 66 case.
                        if (PARSER == null) {
                            synchronized (Stats.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<Stats>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }

            /**
             * Shared frozen default Stats, which getStats returns when no Stats is present.
             */
            private static final Stats DEFAULT_INSTANCE = new Stats();
            static {
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static Stats getDefaultInstance() {
                // Same object every call; UserProfile.getStats and mergeStats compare against it
                // by identity.
                return DEFAULT_INSTANCE;
            }

            private static volatile Parser<Stats> PARSER;

            public static Parser<Stats> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }

        /**
         * Field number 1 pairs with tag 10.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private String uid_;
        @Override
        public String getUid() {
            return uid_;
        }
        public ByteString getUidBytes() {
            // Encodes the uid afresh on each call.
            return ByteString.copyFromUtf8(uid_);
        }
        /**
         * Null is rejected so every string field stays non-null for the encoding paths.
         */
        private void setUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            uid_ = value;
        }
        private void clearUid() {
            uid_ = getDefaultInstance().getUid();
        }
        private void setUidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes before decoding, leaving uid_ as it was on bad input.
            checkByteStringIsUtf8(value);
            uid_ = value.toStringUtf8();
        }

        /**
         * Field number 2 pairs with tag 18.
         */
        public static final int NAME_FIELD_NUMBER = 2;
        private String name_;
        @Override
        public String getName() {
            return name_;
        }
        public ByteString getNameBytes() {
            // Encodes the name on each call; non-ASCII letters take two or more bytes each.
            return ByteString.copyFromUtf8(name_);
        }
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
        }
        private void clearName() {
            name_ = getDefaultInstance().getName();
        }
        private void setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before any change to name_.
            checkByteStringIsUtf8(value);
            name_ = value.toStringUtf8();
        }

        /**
         * Field number 3 pairs with tag 26, since 3 × 8 + 2 = 26.
         */
        public static final int USERNAME_FIELD_NUMBER = 3;
        private String username_;
        @Override
        public String getUsername() {
            return username_;
        }
        public ByteString getUsernameBytes() {
            return ByteString.copyFromUtf8(username_);
        }
        private void setUsername(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            username_ = value;
        }
        private void clearUsername() {
            // Back to "", so field 3 is omitted when writing.
            username_ = getDefaultInstance().getUsername();
        }
        private void setUsernameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            username_ = value.toStringUtf8();
        }

        /**
         * Field number 4 pairs with tag 34, since 4 × 8 + 2 = 34.
         */
        public static final int PHONE_NUMBER_FIELD_NUMBER = 4;
        private String phoneNumber_;
        @Override
        public String getPhoneNumber() {
            return phoneNumber_;
        }
        public ByteString getPhoneNumberBytes() {
            return ByteString.copyFromUtf8(phoneNumber_);
        }
        /**
         * Stores the text as given; no format is checked here.
         */
        private void setPhoneNumber(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            phoneNumber_ = value;
        }
        private void clearPhoneNumber() {
            phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }
        private void setPhoneNumberBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            phoneNumber_ = value.toStringUtf8();
        }

        /**
         * Field number 5 pairs with tag 42, since 5 × 8 + 2 = 42.
         */
        public static final int EMAIL_FIELD_NUMBER = 5;
        private String email_;
        @Override
        public String getEmail() {
            return email_;
        }
        public ByteString getEmailBytes() {
            return ByteString.copyFromUtf8(email_);
        }
        /**
         * Stores the text as given; only null is rejected.
         */
        private void setEmail(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            email_ = value;
        }
        private void clearEmail() {
            email_ = getDefaultInstance().getEmail();
        }
        private void setEmailBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            email_ = value.toStringUtf8();
        }

        /**
         * Field number 6 pairs with tag 50, since 6 × 8 + 2 = 50.
         */
        public static final int DISPLAY_IMAGE_FIELD_NUMBER = 6;
        private String displayImage_;
        @Override
        public String getDisplayImage() {
            return displayImage_;
        }
        public ByteString getDisplayImageBytes() {
            return ByteString.copyFromUtf8(displayImage_);
        }
        private void setDisplayImage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            displayImage_ = value;
        }
        private void clearDisplayImage() {
            displayImage_ = getDefaultInstance().getDisplayImage();
        }
        private void setDisplayImageBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            displayImage_ = value.toStringUtf8();
        }

        /**
         * Field number 7 pairs with tag 58, since 7 × 8 + 2 = 58.
         */
        public static final int DISPLAY_IMAGE_LARGE_FIELD_NUMBER = 7;
        private String displayImageLarge_;
        @Override
        public String getDisplayImageLarge() {
            return displayImageLarge_;
        }
        public ByteString getDisplayImageLargeBytes() {
            return ByteString.copyFromUtf8(displayImageLarge_);
        }
        private void setDisplayImageLarge(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            displayImageLarge_ = value;
        }
        private void clearDisplayImageLarge() {
            displayImageLarge_ = getDefaultInstance().getDisplayImageLarge();
        }
        /**
         * Validates and decodes like the other byte setters, so all seven strings follow one rule
         * set.
         */
        private void setDisplayImageLargeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            displayImageLarge_ = value.toStringUtf8();
        }

        /**
         * Field number 8 pairs with tag 66, since 8 × 8 + 2 = 66.
         */
        public static final int STATS_FIELD_NUMBER = 8;
        /**
         * null means no Stats. A non-null Stats is written even when both counts are 0, so null
         * and an all-zero Stats differ on the wire.
         */
        private UserProfile.Stats stats_;
        @Override
        public boolean hasStats() {
            // Reports presence by the null check alone, so it stays true after setStats with an
            // all-zero Stats.
            return stats_ != null;
        }
        @Override
        public UserProfile.Stats getStats() {
            // Never returns null: when absent it returns the frozen default Stats, whose counts
            // read as 0. Use hasStats to tell absent from zero.
            return stats_ == null ? UserProfile.Stats.getDefaultInstance() : stats_;
        }
        /**
         * Replaces any earlier Stats entirely; null is rejected.
         */
        private void setStats(UserProfile.Stats value) {
            if (value == null) {
                throw new NullPointerException();
            }
            stats_ = value;
        }
        private void setStats(UserProfile.Stats.Builder builderForValue) {
            // Stores a snapshot built from the builder; later changes to that builder do not reach
            // the profile.
            stats_ = builderForValue.build();
        }
        private void mergeStats(UserProfile.Stats value) {
            // Merges field by field only when a real Stats is already stored. If stats_ is null or
            // is the shared default, value simply replaces it.
            if (stats_ != null &&
                    stats_ != UserProfile.Stats.getDefaultInstance()) {
                // Worked case: stored followers 5 and following 0, merged with followers 0 and
                // following 3, gives 5 and 3. A non-zero count in value wins, and a zero keeps the
                // stored count.
                stats_ = UserProfile.Stats.newBuilder(stats_).mergeFrom(value).buildPartial();
            } else {
                stats_ = value;
            }
        }
        private void clearStats() {
            // Sets the field back to absent, so hasStats turns false and writeTo omits field 8.
            stats_ = null;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in number order 1 to 8, each string only when non-empty; a default
            // profile writes zero bytes.
            if (!uid_.isEmpty()) {
                output.writeString(1, getUid());
            }
            if (!name_.isEmpty()) {
                output.writeString(2, getName());
            }
            if (!username_.isEmpty()) {
                output.writeString(3, getUsername());
            }
            if (!phoneNumber_.isEmpty()) {
                output.writeString(4, getPhoneNumber());
            }
            if (!email_.isEmpty()) {
                output.writeString(5, getEmail());
            }
            if (!displayImage_.isEmpty()) {
                output.writeString(6, getDisplayImage());
            }
            if (!displayImageLarge_.isEmpty()) {
                output.writeString(7, getDisplayImageLarge());
            }
            // Tests presence rather than content. An all-zero Stats is still written as tag 66
            // with length 0, costing 2 bytes.
            if (stats_ != null) {
                output.writeMessage(8, getStats());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: uid "u1" costs 4 and name "Ann" costs 5. Stats of size 5 cost 1 tag + 1
            // length + 5 = 7. The total is 16.
            size = 0;
            if (!uid_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getUid());
            }
            if (!name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getName());
            }
            if (!username_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getUsername());
            }
            if (!phoneNumber_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getPhoneNumber());
            }
            if (!email_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getEmail());
            }
            if (!displayImage_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getDisplayImage());
            }
            if (!displayImageLarge_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getDisplayImageLarge());
            }
            // Uses the same presence test as writeTo, so the size counts field 8 exactly when it
            // is written.
            if (stats_ != null) {
                size += CodedOutputStream.computeMessageSize(8, getStats());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builds through DEFAULT_INSTANCE and the MERGE_FROM_STREAM case, where a repeated Stats
         * is merged rather than replaced.
         */
        public static UserProfile parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserProfile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserProfile parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UserProfile parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UserProfile parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserProfile parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed profile and returns null at end of stream.
         */
        public static UserProfile parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UserProfile parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UserProfile parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UserProfile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default profile, with all strings "" and no Stats.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the non-empty strings and any present Stats from the prototype onto an empty
         * start.
         */
        public static Builder newBuilder(UserProfile prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for a profile. Every mutator calls copyOnWrite and then the private
         * method of the same name, and returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<UserProfile, Builder> implements
                UserProfileOrBuilder {
            // Construct using UserProfile.newBuilder()
            private Builder() {
                // Starts from the shared frozen default profile.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUid() {
                return instance.getUid();
            }
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }
            public Builder setUid(String value) {
                copyOnWrite();
                // Copies first, so profiles already built and stored in reply lists keep their
                // values.
                instance.setUid(value);
                return this;
            }
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }
            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                instance.setUidBytes(value);
                return this;
            }

            @Override
            public String getName() {
                return instance.getName();
            }
            public ByteString getNameBytes() {
                return instance.getNameBytes();
            }
            public Builder setName(String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            public Builder setNameBytes(ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            @Override
            public String getUsername() {
                return instance.getUsername();
            }
            public ByteString getUsernameBytes() {
                return instance.getUsernameBytes();
            }
            public Builder setUsername(String value) {
                copyOnWrite();
                instance.setUsername(value);
                return this;
            }
            public Builder clearUsername() {
                copyOnWrite();
                instance.clearUsername();
                return this;
            }
            public Builder setUsernameBytes(ByteString value) {
                copyOnWrite();
                instance.setUsernameBytes(value);
                return this;
            }

            @Override
            public String getPhoneNumber() {
                return instance.getPhoneNumber();
            }
            public ByteString getPhoneNumberBytes() {
                return instance.getPhoneNumberBytes();
            }
            public Builder setPhoneNumber(String value) {
                copyOnWrite();
                instance.setPhoneNumber(value);
                return this;
            }
            public Builder clearPhoneNumber() {
                copyOnWrite();
                instance.clearPhoneNumber();
                return this;
            }
            public Builder setPhoneNumberBytes(ByteString value) {
                copyOnWrite();
                instance.setPhoneNumberBytes(value);
                return this;
            }

            @Override
            public String getEmail() {
                return instance.getEmail();
            }
            public ByteString getEmailBytes() {
                return instance.getEmailBytes();
            }
            public Builder setEmail(String value) {
                copyOnWrite();
                instance.setEmail(value);
                return this;
            }
            public Builder clearEmail() {
                copyOnWrite();
                instance.clearEmail();
                return this;
            }
            public Builder setEmailBytes(ByteString value) {
                copyOnWrite();
                instance.setEmailBytes(value);
                return this;
            }

            @Override
            public String getDisplayImage() {
                return instance.getDisplayImage();
            }
            public ByteString getDisplayImageBytes() {
                return instance.getDisplayImageBytes();
            }
            public Builder setDisplayImage(String value) {
                copyOnWrite();
                instance.setDisplayImage(value);
                return this;
            }
            public Builder clearDisplayImage() {
                copyOnWrite();
                instance.clearDisplayImage();
                return this;
            }
            public Builder setDisplayImageBytes(ByteString value) {
                copyOnWrite();
                instance.setDisplayImageBytes(value);
                return this;
            }

            @Override
            public String getDisplayImageLarge() {
                return instance.getDisplayImageLarge();
            }
            public ByteString getDisplayImageLargeBytes() {
                return instance.getDisplayImageLargeBytes();
            }
            public Builder setDisplayImageLarge(String value) {
                copyOnWrite();
                instance.setDisplayImageLarge(value);
                return this;
            }
            public Builder clearDisplayImageLarge() {
                copyOnWrite();
                instance.clearDisplayImageLarge();
                return this;
            }
            public Builder setDisplayImageLargeBytes(ByteString value) {
                copyOnWrite();
                instance.setDisplayImageLargeBytes(value);
                return this;
            }

            @Override
            public boolean hasStats() {
                // Passes through the presence check; a builder that was never given Stats reports
                // false.
                return instance.hasStats();
            }
            @Override
            public UserProfile.Stats getStats() {
                // Returns the frozen default Stats when none is present, never null.
                return instance.getStats();
            }
            public Builder setStats(UserProfile.Stats value) {
                copyOnWrite();
                // Replaces the stored Stats; null fails in the private setter after copyOnWrite
                // has run.
                instance.setStats(value);
                return this;
            }
            public Builder setStats(UserProfile.Stats.Builder builderForValue) {
                copyOnWrite();
                instance.setStats(builderForValue);
                return this;
            }
            public Builder mergeStats(UserProfile.Stats value) {
                copyOnWrite();
                // Field-by-field merge when a real Stats is already set, and plain replacement
                // otherwise; see the worked case in the private mergeStats.
                instance.mergeStats(value);
                return this;
            }
            public Builder clearStats() {
                copyOnWrite();
                // Makes Stats absent again, so the built profile omits field 8.
                instance.clearStats();
                return this;
            }
        }
        /**
         * Dispatch for the profile. VISIT and the tag 66 case both merge the nested Stats rather
         * than replace it.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Gives a profile with all strings "" and stats_ null.
                    return new UserProfile();
                }
                case IS_INITIALIZED: {
                    // No required fields, so every profile counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Strings and a reference to a frozen Stats need no extra freezing here.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    UserProfile other = (UserProfile) arg1;
                    // Under merge, each non-empty string in the other profile replaces the
                    // matching one here, and empty strings change nothing: name "Ann" merged with
                    // name "" stays "Ann".
                    uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
                            !other.uid_.isEmpty(), other.uid_);
                    name_ = visitor.visitString(!name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    username_ = visitor.visitString(!username_.isEmpty(), username_,
                            !other.username_.isEmpty(), other.username_);
                    phoneNumber_ = visitor.visitString(!phoneNumber_.isEmpty(), phoneNumber_,
                            !other.phoneNumber_.isEmpty(), other.phoneNumber_);
                    email_ = visitor.visitString(!email_.isEmpty(), email_,
                            !other.email_.isEmpty(), other.email_);
                    displayImage_ = visitor.visitString(!displayImage_.isEmpty(), displayImage_,
                            !other.displayImage_.isEmpty(), other.displayImage_);
                    displayImageLarge_ = visitor.visitString(!displayImageLarge_.isEmpty(), displayImageLarge_,
                            !other.displayImageLarge_.isEmpty(), other.displayImageLarge_);
                    // Combines nested Stats: if both sides have one, their counts merge by the
                    // non-zero rule; if only the other has one, it is taken; if neither has one,
                    // the field stays null.
                    stats_ = visitor.visitMessage(stats_, other.stats_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            // A tag of 0 ends the loop at the end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 is field 1, the uid; each string case requires valid UTF-8.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    uid_ = s;
                                    break;
                                }
                                // 18 is field 2, the name.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    name_ = s;
                                    break;
                                }
                                // 26 is field 3, the username.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    username_ = s;
                                    break;
                                }
                                // 34 is field 4, the phone number.
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    phoneNumber_ = s;
                                    break;
                                }
                                // 42 is field 5, the email.
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    email_ = s;
                                    break;
                                }
                                // 50 is field 6, displayImage.
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    displayImage_ = s;
                                    break;
                                }
                                // 58 is field 7, displayImageLarge.
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    displayImageLarge_ = s;
                                    break;
                                }
                                // 66 is field 8, Stats. If a Stats was already read, the new one
                                // is merged onto it: first followers 5, then following 3, gives 5
                                // and 3; a second followers 9 would replace the 5.
                                case 66: {
                                    UserProfile.Stats.Builder subBuilder = null;
                                    // A builder is taken from the earlier Stats before stats_ is
                                    // overwritten, because its values are needed for the merge
                                    // below.
                                    if (stats_ != null) {
                                        subBuilder = stats_.toBuilder();
                                    }
                                    // readMessage limits input to the length prefix and parses one
                                    // Stats with the shared Stats parser.
                                    stats_ = input.readMessage(UserProfile.Stats.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(stats_);
                                        // buildPartial finishes the merged Stats without an
                                        // initialization check, which Stats would pass anyway
                                        // since it has no required fields.
                                        stats_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Unknown numbers and mismatched wire types are skipped; tag 64,
                                // for example, is field 8 sent as a varint.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error and attaches the partly filled profile.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after the loop; the returned default is not the parse
                    // result.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy parser created once under the profile's class lock; reply messages use
                    // it for each UserProfile entry.
                    if (PARSER == null) {
                        synchronized (UserProfile.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<UserProfile>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared frozen default profile, which FetchProfileReply.getData returns when no data is
         * set.
         */
        private static final UserProfile DEFAULT_INSTANCE = new UserProfile();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static UserProfile getDefaultInstance() {
            // Same frozen object on every call; FetchProfileReply.mergeData compares against it by
            // identity.
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so that the parser published by GET_PARSER is seen fully built.
         */
        private static volatile Parser<UserProfile> PARSER;

        public static Parser<UserProfile> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by FriendListReply and its Builder: status, message and an indexed
     * list of profiles.
     */
    public interface FriendListReplyOrBuilder extends MessageLiteOrBuilder {

        /** <code>bool status = 1;</code> */
        boolean getStatus();

        /** <code>string message = 2;</code> */
        String getMessage();
        /** <code>string message = 2;</code> */
        ByteString getMessageBytes();

        /** <code>repeated UserProfile data = 3;</code> */
        List<UserProfile> getDataList();
        /** <code>repeated UserProfile data = 3;</code> */
        UserProfile getData(int index);
        /** <code>repeated UserProfile data = 3;</code> */
        int getDataCount();
    }
    /**
     * A status flag, a message and an ordered list of UserProfile entries. Its fields, numbers and
     * wire types match SearchResult, so bytes written by one parse as the other.
     */
    public static final class FriendListReply extends
            GeneratedMessageLite<FriendListReply, FriendListReply.Builder> implements
            FriendListReplyOrBuilder {
        /**
         * message_ starts as "" and data_ as the shared empty list, which is copied on first
         * change.
         */
        private FriendListReply() {
            message_ = "";
            data_ = emptyProtobufList();
        }
        private int bitField0_;
        /**
         * Field number 1 pairs with tag 8, a varint boolean.
         */
        public static final int STATUS_FIELD_NUMBER = 1;
        /**
         * false is the default and is omitted when writing.
         */
        private boolean status_;
        @Override
        public boolean getStatus() {
            return status_;
        }
        private void setStatus(boolean value) {
            status_ = value;
        }
        private void clearStatus() {
            status_ = false;
        }

        /**
         * Field number 2 pairs with tag 18.
         */
        public static final int MESSAGE_FIELD_NUMBER = 2;
        private String message_;
        @Override
        public String getMessage() {
            return message_;
        }
        public ByteString getMessageBytes() {
            // Encodes the message text to UTF-8 on each call.
            return ByteString.copyFromUtf8(message_);
        }
        /**
         * Null is rejected to keep message_ usable by the isEmpty checks.
         */
        private void setMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            message_ = value;
        }
        private void clearMessage() {
            message_ = getDefaultInstance().getMessage();
        }
        private void setMessageBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before the field changes.
            checkByteStringIsUtf8(value);
            message_ = value.toStringUtf8();
        }

        /**
         * Field number 3 pairs with tag 26, written once for each profile.
         */
        public static final int DATA_FIELD_NUMBER = 3;
        /**
         * Either the shared empty list, a frozen list, or a mutable copy made by
         * ensureDataIsMutable.
         */
        private Internal.ProtobufList<UserProfile> data_;
        @Override
        public List<UserProfile> getDataList() {
            // Returns the internal list without copying; after the message is frozen, the list
            // refuses changes.
            return data_;
        }
        public List<? extends UserProfileOrBuilder> getDataOrBuilderList() {
            return data_;
        }
        @Override
        public int getDataCount() {
            return data_.size();
        }
        @Override
        public UserProfile getData(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to count-1.
            return data_.get(index);
        }
        public UserProfileOrBuilder getDataOrBuilder(int index) {
            return data_.get(index);
        }
        /**
         * Copies a list that refuses changes into a modifiable one holding the same profiles;
         * every list mutator calls it first.
         */
        private void ensureDataIsMutable() {
            if (!data_.isModifiable()) {
                data_ = GeneratedMessageLite.mutableCopy(data_);
            }
        }

        /**
         * Replaces an existing entry; the index must already exist, so the list never grows here.
         */
        private void setData(int index, UserProfile value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDataIsMutable();
            data_.set(index, value);
        }
        private void setData(int index, UserProfile.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }
        /**
         * Appends one profile; [P] plus Q gives [P, Q].
         */
        private void addData(UserProfile value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDataIsMutable();
            data_.add(value);
        }
        /**
         * Inserts and shifts later profiles right; an index equal to the count appends.
         */
        private void addData(int index, UserProfile value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDataIsMutable();
            data_.add(index, value);
        }
        private void addData(UserProfile.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }
        private void addData(int index, UserProfile.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }
        /**
         * Appends each profile from values in iteration order.
         */
        private void addAllData(Iterable<? extends UserProfile> values) {
            ensureDataIsMutable();
            AbstractMessageLite.addAll(values, data_);
        }
        /**
         * Swaps in the shared empty list rather than emptying in place, so lists handed out
         * earlier keep their profiles.
         */
        private void clearData() {
            data_ = emptyProtobufList();
        }
        /**
         * Removes one profile and shifts later ones left.
         */
        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        /**
         * Writes status, then message, then one tag-26 entry for each profile in list order. A
         * default reply writes zero bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (status_) {
                output.writeBool(1, status_);
            }
            if (!message_.isEmpty()) {
                output.writeString(2, getMessage());
            }
            for (int i = 0; i < data_.size(); i++) {
                // writeMessage asks each profile for its size to write the length prefix, which
                // also fills that profile's size cache.
                output.writeMessage(3, data_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: status true costs 2 and message "ok" costs 4. Two profiles of 16 bytes
            // cost 1 + 1 + 16 = 18 each. The total is 42.
            size = 0;
            if (status_) {
                size += CodedOutputStream.computeBoolSize(1, status_);
            }
            if (!message_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getMessage());
            }
            for (int i = 0; i < data_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, data_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builds through DEFAULT_INSTANCE; the profiles are appended in wire order.
         */
        public static FriendListReply parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FriendListReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FriendListReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FriendListReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FriendListReply parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FriendListReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed reply and returns null at end of stream.
         */
        public static FriendListReply parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FriendListReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FriendListReply parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FriendListReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default reply: false, "" and no profiles.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the status when true, the message when non-empty, and all profiles appended to an
         * empty list.
         */
        public static Builder newBuilder(FriendListReply prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for the reply. Each mutator calls copyOnWrite and then the private
         * method, and returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<FriendListReply, Builder> implements
                FriendListReplyOrBuilder {
            // Construct using FriendListReply.newBuilder()
            private Builder() {
                // Starts from the shared frozen default reply.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getStatus() {
                return instance.getStatus();
            }
            public Builder setStatus(boolean value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            @Override
            public String getMessage() {
                return instance.getMessage();
            }
            public ByteString getMessageBytes() {
                return instance.getMessageBytes();
            }
            public Builder setMessage(String value) {
                copyOnWrite();
                instance.setMessage(value);
                return this;
            }
            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }
            public Builder setMessageBytes(ByteString value) {
                copyOnWrite();
                instance.setMessageBytes(value);
                return this;
            }

            @Override
            public List<UserProfile> getDataList() {
                // Wraps the list in an unmodifiable view so changes must go through the builder
                // methods.
                return Collections.unmodifiableList(instance.getDataList());
            }
            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }
            @Override
            public UserProfile getData(int index) {
                return instance.getData(index);
            }
            /**
             * copyOnWrite first, so replies already built keep their profile lists.
             */
            public Builder setData(int index, UserProfile value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }
            public Builder setData(int index, UserProfile.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index, builderForValue);
                return this;
            }
            /**
             * Appends one profile after copyOnWrite.
             */
            public Builder addData(UserProfile value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }
            public Builder addData(int index, UserProfile value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }
            public Builder addData(UserProfile.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue);
                return this;
            }
            public Builder addData(int index, UserProfile.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index, builderForValue);
                return this;
            }
            /**
             * Appends all profiles from values after copyOnWrite.
             */
            public Builder addAllData(Iterable<? extends UserProfile> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }
            /**
             * Resets to no profiles by swapping in the shared empty list.
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }
        }
        /**
         * Dispatch for the reply; the data list is frozen in MAKE_IMMUTABLE and concatenated in
         * VISIT.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FriendListReply();
                }
                case IS_INITIALIZED: {
                    // No required fields, so every reply counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the profile list so the one returned by getDataList on a built reply
                    // refuses changes.
                    data_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FriendListReply other = (FriendListReply) arg1;
                    // A false status in the other reply never clears a true one here.
                    status_ = visitor.visitBoolean(status_ != false, status_,
                            other.status_ != false, other.status_);
                    message_ = visitor.visitString(!message_.isEmpty(), message_,
                            !other.message_.isEmpty(), other.message_);
                    // Under merge, the other's profiles are appended after this one's, duplicates
                    // included: [P] merged with [P, Q] gives [P, P, Q].
                    data_ = visitor.visitList(data_, other.data_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 8 is field 1, a varint; any non-zero value reads as true.
                                case 8: {
                                    status_ = input.readBool();
                                    break;
                                }
                                // 18 is field 2; the text must be valid UTF-8.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    message_ = s;
                                    break;
                                }
                                // 26 is field 3. Each occurrence appends one profile, preserving
                                // wire order.
                                case 26: {
                                    // The first profile replaces the shared empty list with a
                                    // modifiable copy.
                                    if (!data_.isModifiable()) {
                                        data_ = GeneratedMessageLite.mutableCopy(data_);
                                    }
                                    // Each entry is parsed with UserProfile's shared parser,
                                    // limited to its length prefix.
                                    data_.add(input.readMessage(UserProfile.parser(), extensionRegistry));
                                    break;
                                }
                                // Unknown fields are skipped, so older readers ignore fields they
                                // do not list.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partly parsed reply, including any profiles
                        // read so far.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after parsing; the data stays in this instance.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy parser under the reply's class lock.
                    if (PARSER == null) {
                        synchronized (FriendListReply.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<FriendListReply>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared frozen default reply: false, "" and an empty list.
         */
        private static final FriendListReply DEFAULT_INSTANCE = new FriendListReply();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FriendListReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so that the lazily created parser is seen fully built by every thread.
         */
        private static volatile Parser<FriendListReply> PARSER;

        public static Parser<FriendListReply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by FollowCall and its Builder: two identifier strings.
     */
    public interface FollowCallOrBuilder extends MessageLiteOrBuilder {

        /** <code>string uid = 1;</code> */
        String getUid();
        /** <code>string uid = 1;</code> */
        ByteString getUidBytes();

        /** <code>string recipientId = 2;</code> */
        String getRecipientId();
        /** <code>string recipientId = 2;</code> */
        ByteString getRecipientIdBytes();
    }
    /**
     * Two strings, uid and recipientId. Its field numbers and types match UnFollowCall, so the
     * same bytes parse as either; only the type the receiver chooses tells them apart.
     */
    public static final class FollowCall extends
            GeneratedMessageLite<FollowCall, FollowCall.Builder> implements
            FollowCallOrBuilder {
        /**
         * Both strings start as "", so the isEmpty checks never see null.
         */
        private FollowCall() {
            uid_ = "";
            recipientId_ = "";
        }
        /**
         * Field number 1 pairs with tag 10.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private String uid_;
        @Override
        public String getUid() {
            return uid_;
        }
        public ByteString getUidBytes() {
            // Encodes the uid on each call.
            return ByteString.copyFromUtf8(uid_);
        }
        /**
         * Rejects null before storing.
         */
        private void setUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            uid_ = value;
        }
        private void clearUid() {
            uid_ = getDefaultInstance().getUid();
        }
        private void setUidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before uid_ changes.
            checkByteStringIsUtf8(value);
            uid_ = value.toStringUtf8();
        }

        /**
         * Field number 2 pairs with tag 18.
         */
        public static final int RECIPIENT_ID_FIELD_NUMBER = 2;
        /**
         * Never null: it starts at "", and only non-null text or decoded bytes are stored.
         */
        private String recipientId_;
        @Override
        public String getRecipientId() {
            return recipientId_;
        }
        public ByteString getRecipientIdBytes() {
            return ByteString.copyFromUtf8(recipientId_);
        }
        /**
         * Stores the text as given; an empty value is allowed and is then omitted from the output.
         */
        private void setRecipientId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            recipientId_ = value;
        }
        private void clearRecipientId() {
            recipientId_ = getDefaultInstance().getRecipientId();
        }
        private void setRecipientIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the bytes before decoding, leaving recipientId_ unchanged on failure.
            checkByteStringIsUtf8(value);
            recipientId_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes uid, then recipientId, each only when non-empty.
            if (!uid_.isEmpty()) {
                output.writeString(1, getUid());
            }
            if (!recipientId_.isEmpty()) {
                output.writeString(2, getRecipientId());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: uid "a1" costs 1+1+2 = 4 and recipientId "b22" costs 1+1+3 = 5, 9 bytes
            // in all.
            size = 0;
            if (!uid_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getUid());
            }
            if (!recipientId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getRecipientId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builds through DEFAULT_INSTANCE and MERGE_FROM_STREAM.
         */
        public static FollowCall parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FollowCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FollowCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FollowCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FollowCall parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FollowCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed call and returns null at end of stream.
         */
        public static FollowCall parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FollowCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FollowCall parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FollowCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default call, with both strings "".
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's non-empty strings onto an empty start.
         */
        public static Builder newBuilder(FollowCall prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for the call; each mutator calls copyOnWrite and then the private
         * setter.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<FollowCall, Builder> implements
                FollowCallOrBuilder {
            // Construct using FollowCall.newBuilder()
            private Builder() {
                // Starts from the shared frozen default call.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUid() {
                return instance.getUid();
            }
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }
            public Builder setUid(String value) {
                copyOnWrite();
                // Copies first, so a call already built keeps its uid.
                instance.setUid(value);
                return this;
            }
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }
            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                instance.setUidBytes(value);
                return this;
            }

            @Override
            public String getRecipientId() {
                return instance.getRecipientId();
            }
            public ByteString getRecipientIdBytes() {
                return instance.getRecipientIdBytes();
            }
            public Builder setRecipientId(String value) {
                copyOnWrite();
                // Copies first, so a call already built keeps its recipient.
                instance.setRecipientId(value);
                return this;
            }
            public Builder clearRecipientId() {
                copyOnWrite();
                instance.clearRecipientId();
                return this;
            }
            public Builder setRecipientIdBytes(ByteString value) {
                copyOnWrite();
                instance.setRecipientIdBytes(value);
                return this;
            }
        }
        /**
         * Dispatch for the call: two strings, so there is nothing to freeze and no list to merge.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FollowCall();
                }
                case IS_INITIALIZED: {
                    // No required fields, so every call counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FollowCall other = (FollowCall) arg1;
                    // Under merge, each non-empty string from the other call replaces the one
                    // here.
                    uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
                            !other.uid_.isEmpty(), other.uid_);
                    recipientId_ = visitor.visitString(!recipientId_.isEmpty(), recipientId_,
                            !other.recipientId_.isEmpty(), other.recipientId_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 is field 1, the uid; invalid UTF-8 fails the parse.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    uid_ = s;
                                    break;
                                }
                                // 18 is field 2, the recipientId; a repeated occurrence replaces
                                // the earlier one.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    recipientId_ = s;
                                    break;
                                }
                                // Anything else is skipped, including the two fields sent with the
                                // wrong wire type.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partly parsed call attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after parsing.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy parser created once under the FollowCall class lock.
                    if (PARSER == null) {
                        synchronized (FollowCall.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<FollowCall>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared frozen default call.
         */
        private static final FollowCall DEFAULT_INSTANCE = new FollowCall();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FollowCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FollowCall> PARSER;

        public static Parser<FollowCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by UnFollowCall and its Builder, with the same two strings as
     * FollowCallOrBuilder.
     */
    public interface UnFollowCallOrBuilder extends MessageLiteOrBuilder {

        /** <code>string uid = 1;</code> */
        String getUid();
        /** <code>string uid = 1;</code> */
        ByteString getUidBytes();

        /** <code>string recipientId = 2;</code> */
        String getRecipientId();
        /** <code>string recipientId = 2;</code> */
        ByteString getRecipientIdBytes();
    }
    /**
     * Same layout as FollowCall: uid as field 1 and recipientId as field 2, both strings. Encoded
     * bytes therefore look the same for both types.
     */
    public static final class UnFollowCall extends
            GeneratedMessageLite<UnFollowCall, UnFollowCall.Builder> implements
            UnFollowCallOrBuilder {
        /**
         * Both strings start as "", never null.
         */
        private UnFollowCall() {
            uid_ = "";
            recipientId_ = "";
        }
        /**
         * Field number 1 pairs with tag 10.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private String uid_;
        @Override
        public String getUid() {
            return uid_;
        }
        public ByteString getUidBytes() {
            return ByteString.copyFromUtf8(uid_);
        }
        /**
         * Rejects null before storing.
         */
        private void setUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            uid_ = value;
        }
        private void clearUid() {
            uid_ = getDefaultInstance().getUid();
        }
        private void setUidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before uid_ changes.
            checkByteStringIsUtf8(value);
            uid_ = value.toStringUtf8();
        }

        /**
         * Field number 2 pairs with tag 18.
         */
        public static final int RECIPIENT_ID_FIELD_NUMBER = 2;
        private String recipientId_;
        @Override
        public String getRecipientId() {
            return recipientId_;
        }
        public ByteString getRecipientIdBytes() {
            return ByteString.copyFromUtf8(recipientId_);
        }
        private void setRecipientId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            recipientId_ = value;
        }
        private void clearRecipientId() {
            recipientId_ = getDefaultInstance().getRecipientId();
        }
        private void setRecipientIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            // Decodes only after the UTF-8 check passes.
            recipientId_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes each string only when non-empty, in field order.
            if (!uid_.isEmpty()) {
                output.writeString(1, getUid());
            }
            if (!recipientId_.isEmpty()) {
                output.writeString(2, getRecipientId());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: an empty uid costs 0 and recipientId "x" costs 1+1+1 = 3, 3 bytes in
            // all.
            size = 0;
            if (!uid_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getUid());
            }
            if (!recipientId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getRecipientId());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builds through DEFAULT_INSTANCE and MERGE_FROM_STREAM.
         */
        public static UnFollowCall parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UnFollowCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnFollowCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UnFollowCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnFollowCall parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UnFollowCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed call and returns null at end of stream.
         */
        public static UnFollowCall parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UnFollowCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnFollowCall parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UnFollowCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default call, with both strings "".
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(UnFollowCall prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end; each mutator calls copyOnWrite and then the private setter.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<UnFollowCall, Builder> implements
                UnFollowCallOrBuilder {
            // Construct using UnFollowCall.newBuilder()
            private Builder() {
                // Starts from the shared frozen default call.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUid() {
                return instance.getUid();
            }
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }
            public Builder setUid(String value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }
            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                instance.setUidBytes(value);
                return this;
            }

            @Override
            public String getRecipientId() {
                return instance.getRecipientId();
            }
            public ByteString getRecipientIdBytes() {
                return instance.getRecipientIdBytes();
            }
            public Builder setRecipientId(String value) {
                copyOnWrite();
                instance.setRecipientId(value);
                return this;
            }
            public Builder clearRecipientId() {
                copyOnWrite();
                instance.clearRecipientId();
                return this;
            }
            public Builder setRecipientIdBytes(ByteString value) {
                copyOnWrite();
                instance.setRecipientIdBytes(value);
                return this;
            }
        }
        /**
         * Dispatch for the call; same handling as FollowCall.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UnFollowCall();
                }
                case IS_INITIALIZED: {
                    // No required fields, so every call counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    UnFollowCall other = (UnFollowCall) arg1;
                    // Under merge, non-empty strings from the other call replace the ones here:
                    // uid "a" merged with uid "" stays "a".
                    uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
                            !other.uid_.isEmpty(), other.uid_);
                    recipientId_ = visitor.visitString(!recipientId_.isEmpty(), recipientId_,
                            !other.recipientId_.isEmpty(), other.recipientId_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 is field 1; the text must be valid UTF-8.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    uid_ = s;
                                    break;
                                }
                                // 18 is field 2; the last occurrence wins.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    recipientId_ = s;
                                    break;
                                }
                                // Unknown fields are skipped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial call attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after parsing.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy parser created once under the UnFollowCall class lock.
                    if (PARSER == null) {
                        synchronized (UnFollowCall.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<UnFollowCall>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared frozen default call.
         */
        private static final UnFollowCall DEFAULT_INSTANCE = new UnFollowCall();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static UnFollowCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<UnFollowCall> PARSER;

        public static Parser<UnFollowCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by SearchRequest and its Builder: uid, query text and page number.
     */
    public interface SearchRequestOrBuilder extends MessageLiteOrBuilder {

        /** <code>string uid = 1;</code> */
        String getUid();
        /** <code>string uid = 1;</code> */
        ByteString getUidBytes();

        /** <code>string query = 2;</code> */
        String getQuery();
        /** <code>string query = 2;</code> */
        ByteString getQueryBytes();

        /** Label for pagination. <code>int32 pageNumber = 3;</code> */
        int getPageNumber();
    }
    /**
     * A uid, a query string and an int32 page number. As in FriendListCall, page 0 is never
     * written, so it reads back as 0 whether it was sent or not.
     */
    public static final class SearchRequest extends
            GeneratedMessageLite<SearchRequest, SearchRequest.Builder> implements
            SearchRequestOrBuilder {
        /**
         * Both strings start as ""; pageNumber_ starts at Java's 0.
         */
        private SearchRequest() {
            uid_ = "";
            query_ = "";
        }
        /**
         * Field number 1 pairs with tag 10.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private String uid_;
        @Override
        public String getUid() {
            return uid_;
        }
        public ByteString getUidBytes() {
            return ByteString.copyFromUtf8(uid_);
        }
        /**
         * Rejects null before storing.
         */
        private void setUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            uid_ = value;
        }
        private void clearUid() {
            uid_ = getDefaultInstance().getUid();
        }
        private void setUidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before uid_ changes.
            checkByteStringIsUtf8(value);
            uid_ = value.toStringUtf8();
        }

        /**
         * Field number 2 pairs with tag 18.
         */
        public static final int QUERY_FIELD_NUMBER = 2;
        private String query_;
        @Override
        public String getQuery() {
            return query_;
        }
        public ByteString getQueryBytes() {
            // Encodes the query on each call; non-ASCII characters take two or more bytes.
            return ByteString.copyFromUtf8(query_);
        }
        /**
         * Stores the query as given; an empty query is allowed and is then omitted from the
         * output.
         */
        private void setQuery(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            query_ = value;
        }
        private void clearQuery() {
            query_ = getDefaultInstance().getQuery();
        }
        private void setQueryBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates the query bytes before decoding.
            checkByteStringIsUtf8(value);
            query_ = value.toStringUtf8();
        }

        /**
         * Field number 3 pairs with tag 24, since (3 << 3) | 0 = 24.
         */
        public static final int PAGE_NUMBER_FIELD_NUMBER = 3;
        /**
         * Any int value is kept, including negatives, which cost ten bytes as a varint.
         */
        private int pageNumber_;
        @Override
        public int getPageNumber() {
            return pageNumber_;
        }
        private void setPageNumber(int value) {
            pageNumber_ = value;
        }
        private void clearPageNumber() {
            pageNumber_ = 0;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes uid, query and page in number order, each only when non-default.
            if (!uid_.isEmpty()) {
                output.writeString(1, getUid());
            }
            if (!query_.isEmpty()) {
                output.writeString(2, getQuery());
            }
            if (pageNumber_ != 0) {
                output.writeInt32(3, pageNumber_);
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: uid "u" costs 3, query "cat" costs 5, and page 1 costs 2, 10 bytes in
            // all.
            size = 0;
            if (!uid_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getUid());
            }
            if (!query_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getQuery());
            }
            if (pageNumber_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, pageNumber_);
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builds through DEFAULT_INSTANCE and MERGE_FROM_STREAM.
         */
        public static SearchRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SearchRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SearchRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SearchRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SearchRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SearchRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed request and returns null at end of stream.
         */
        public static SearchRequest parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SearchRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SearchRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SearchRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default request: "", "" and page 0.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's non-default fields onto an empty start.
         */
        public static Builder newBuilder(SearchRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end; each mutator calls copyOnWrite and then the private setter, and
         * returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<SearchRequest, Builder> implements
                SearchRequestOrBuilder {
            // Construct using SearchRequest.newBuilder()
            private Builder() {
                // Starts from the shared frozen default request.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUid() {
                return instance.getUid();
            }
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }
            public Builder setUid(String value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }
            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                instance.setUidBytes(value);
                return this;
            }

            @Override
            public String getQuery() {
                return instance.getQuery();
            }
            public ByteString getQueryBytes() {
                return instance.getQueryBytes();
            }
            public Builder setQuery(String value) {
                // Copies first, so requests already built keep their query.
                copyOnWrite();
                instance.setQuery(value);
                return this;
            }
            public Builder clearQuery() {
                copyOnWrite();
                instance.clearQuery();
                return this;
            }
            public Builder setQueryBytes(ByteString value) {
                copyOnWrite();
                instance.setQueryBytes(value);
                return this;
            }

            @Override
            public int getPageNumber() {
                return instance.getPageNumber();
            }
            /**
             * Any int is accepted here; no range is checked.
             */
            public Builder setPageNumber(int value) {
                copyOnWrite();
                instance.setPageNumber(value);
                return this;
            }
            public Builder clearPageNumber() {
                copyOnWrite();
                instance.clearPageNumber();
                return this;
            }
        }
        /**
         * Dispatch for the request: scalars and strings only.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SearchRequest();
                }
                case IS_INITIALIZED: {
                    // No required fields, so every request counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SearchRequest other = (SearchRequest) arg1;
                    uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
                            !other.uid_.isEmpty(), other.uid_);
                    // Under merge, a non-empty query in the other request replaces this one.
                    query_ = visitor.visitString(!query_.isEmpty(), query_,
                            !other.query_.isEmpty(), other.query_);
                    // A non-zero page in the other request replaces this one, and a zero does not.
                    pageNumber_ = visitor.visitInt(pageNumber_ != 0, pageNumber_,
                            other.pageNumber_ != 0, other.pageNumber_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 is field 1, the uid.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    uid_ = s;
                                    break;
                                }
                                // 18 is field 2, the query; invalid UTF-8 fails the parse.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    query_ = s;
                                    break;
                                }
                                // 24 is field 3, a varint read as int32.
                                case 24: {
                                    pageNumber_ = input.readInt32();
                                    break;
                                }
                                // Skips anything else, such as field 3 sent length-delimited (tag
                                // 26), which leaves the page unchanged.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial request attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after parsing.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy parser created once under the SearchRequest class lock.
                    if (PARSER == null) {
                        synchronized (SearchRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SearchRequest>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared frozen default request.
         */
        private static final SearchRequest DEFAULT_INSTANCE = new SearchRequest();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SearchRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<SearchRequest> PARSER;

        public static Parser<SearchRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by FetchProfileCall and its Builder: just the uid.
     */
    public interface FetchProfileCallOrBuilder extends MessageLiteOrBuilder {

        /** <code>string uid = 1;</code> */
        String getUid();
        /** <code>string uid = 1;</code> */
        ByteString getUidBytes();
    }
    /**
     * A single uid string. An empty uid encodes to zero bytes, so an empty message and a call with
     * an empty uid cannot be told apart.
     */
    public static final class FetchProfileCall extends
            GeneratedMessageLite<FetchProfileCall, FetchProfileCall.Builder> implements
            FetchProfileCallOrBuilder {
        /**
         * uid_ starts as "", never null.
         */
        private FetchProfileCall() {
            uid_ = "";
        }
        /**
         * Field number 1 pairs with tag 10.
         */
        public static final int UID_FIELD_NUMBER = 1;
        private String uid_;
        @Override
        public String getUid() {
            return uid_;
        }
        public ByteString getUidBytes() {
            // Encodes the uid on each call.
            return ByteString.copyFromUtf8(uid_);
        }
        /**
         * Rejects null before storing.
         */
        private void setUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            uid_ = value;
        }
        private void clearUid() {
            uid_ = getDefaultInstance().getUid();
        }
        private void setUidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before uid_ changes.
            checkByteStringIsUtf8(value);
            uid_ = value.toStringUtf8();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The only field, written only when non-empty.
            if (!uid_.isEmpty()) {
                output.writeString(1, getUid());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: uid "abcd" costs 1 tag + 1 length + 4 = 6.
            size = 0;
            if (!uid_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getUid());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builds through DEFAULT_INSTANCE and MERGE_FROM_STREAM.
         */
        public static FetchProfileCall parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchProfileCall parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchProfileCall parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchProfileCall parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchProfileCall parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchProfileCall parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed call and returns null at end of stream.
         */
        public static FetchProfileCall parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchProfileCall parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchProfileCall parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchProfileCall parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default call with an empty uid.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static Builder newBuilder(FetchProfileCall prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end; each mutator calls copyOnWrite and then the private setter.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<FetchProfileCall, Builder> implements
                FetchProfileCallOrBuilder {
            // Construct using FetchProfileCall.newBuilder()
            private Builder() {
                // Starts from the shared frozen default call.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public String getUid() {
                return instance.getUid();
            }
            public ByteString getUidBytes() {
                return instance.getUidBytes();
            }
            public Builder setUid(String value) {
                copyOnWrite();
                instance.setUid(value);
                return this;
            }
            public Builder clearUid() {
                copyOnWrite();
                instance.clearUid();
                return this;
            }
            public Builder setUidBytes(ByteString value) {
                copyOnWrite();
                instance.setUidBytes(value);
                return this;
            }
        }
        /**
         * Dispatch for the call: one string, so nothing to freeze.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new FetchProfileCall();
                }
                case IS_INITIALIZED: {
                    // No required fields, so every call counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FetchProfileCall other = (FetchProfileCall) arg1;
                    // Under merge, a non-empty uid from the other call replaces this one.
                    uid_ = visitor.visitString(!uid_.isEmpty(), uid_,
                            !other.uid_.isEmpty(), other.uid_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 10 is field 1; the text must be valid UTF-8, and the last
                                // occurrence wins.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    uid_ = s;
                                    break;
                                }
                                // Every other tag is skipped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial call attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after parsing.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy parser created once under the FetchProfileCall class lock.
                    if (PARSER == null) {
                        synchronized (FetchProfileCall.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<FetchProfileCall>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared frozen default call.
         */
        private static final FetchProfileCall DEFAULT_INSTANCE = new FetchProfileCall();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FetchProfileCall getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FetchProfileCall> PARSER;

        public static Parser<FetchProfileCall> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by FetchProfileReply and its Builder: status, message, and one
     * optional profile with a presence check.
     */
    public interface FetchProfileReplyOrBuilder extends MessageLiteOrBuilder {

        /** <code>bool status = 1;</code> */
        boolean getStatus();

        /** <code>string message = 2;</code> */
        String getMessage();
        /** <code>string message = 2;</code> */
        ByteString getMessageBytes();

        /** <code>UserProfile data = 3;</code> */
        boolean hasData();
        /** <code>UserProfile data = 3;</code> */
        UserProfile getData();
    }
    /**
     * A status flag, a message and at most one UserProfile. The profile has presence: null means
     * none was sent, as opposed to an empty profile.
     */
    public static final class FetchProfileReply extends
            GeneratedMessageLite<FetchProfileReply, FetchProfileReply.Builder> implements
            FetchProfileReplyOrBuilder {
        /**
         * message_ starts as ""; data_ is left null, meaning no profile.
         */
        private FetchProfileReply() {
            message_ = "";
        }
        /**
         * Field number 1 pairs with tag 8.
         */
        public static final int STATUS_FIELD_NUMBER = 1;
        /**
         * false is omitted when writing.
         */
        private boolean status_;
        @Override
        public boolean getStatus() {
            return status_;
        }
        private void setStatus(boolean value) {
            status_ = value;
        }
        private void clearStatus() {
            status_ = false;
        }

        /**
         * Field number 2 pairs with tag 18.
         */
        public static final int MESSAGE_FIELD_NUMBER = 2;
        private String message_;
        @Override
        public String getMessage() {
            return message_;
        }
        public ByteString getMessageBytes() {
            // Encodes the message on each call.
            return ByteString.copyFromUtf8(message_);
        }
        /**
         * Rejects null to keep the isEmpty checks working.
         */
        private void setMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            message_ = value;
        }
        private void clearMessage() {
            message_ = getDefaultInstance().getMessage();
        }
        private void setMessageBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before message_ changes.
            checkByteStringIsUtf8(value);
            message_ = value.toStringUtf8();
        }

        /**
         * Field number 3 pairs with tag 26.
         */
        public static final int DATA_FIELD_NUMBER = 3;
        /**
         * null means absent. A non-null profile is written even when all its strings are empty.
         */
        private UserProfile data_;
        @Override
        public boolean hasData() {
            // Reports presence only, so it stays true for an empty but set profile.
            return data_ != null;
        }
        @Override
        public UserProfile getData() {
            // Never returns null: when absent it returns the frozen default profile. Use hasData
            // to tell absent from empty.
            return data_ == null ? UserProfile.getDefaultInstance() : data_;
        }
        /**
         * Replaces any earlier profile; null is rejected.
         */
        private void setData(UserProfile value) {
            if (value == null) {
                throw new NullPointerException();
            }
            data_ = value;
        }
        private void setData(UserProfile.Builder builderForValue) {
            // Stores a snapshot built from the given builder.
            data_ = builderForValue.build();
        }
        private void mergeData(UserProfile value) {
            // Merges field by field only when a real profile is already stored; when data_ is null
            // or the shared default, value replaces it.
            if (data_ != null &&
                    data_ != UserProfile.getDefaultInstance()) {
                // Worked case: stored name "Ann" with email "", merged with name "" and email
                // "a@x", gives name "Ann" and email "a@x". Stats merge the same way, by the
                // non-zero rule.
                data_ = UserProfile.newBuilder(data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
        }
        private void clearData() {
            // Sets the profile back to absent, so writeTo omits field 3.
            data_ = null;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes status, message and profile in number order, each only when set.
            if (status_) {
                output.writeBool(1, status_);
            }
            if (!message_.isEmpty()) {
                output.writeString(2, getMessage());
            }
            // Tests presence, so an empty profile still costs 2 bytes: tag 26 and length 0.
            if (data_ != null) {
                output.writeMessage(3, getData());
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: status true costs 2, an empty message costs 0, and a 16-byte profile
            // costs 1+1+16 = 18. The total is 20.
            size = 0;
            if (status_) {
                size += CodedOutputStream.computeBoolSize(1, status_);
            }
            if (!message_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getMessage());
            }
            // Uses the same presence test as writeTo, so the size counts field 3 exactly when it
            // is written.
            if (data_ != null) {
                size += CodedOutputStream.computeMessageSize(3, getData());
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builds through DEFAULT_INSTANCE; a repeated profile on the wire is merged, not replaced.
         */
        public static FetchProfileReply parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchProfileReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchProfileReply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static FetchProfileReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static FetchProfileReply parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchProfileReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed reply and returns null at end of stream.
         */
        public static FetchProfileReply parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchProfileReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static FetchProfileReply parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static FetchProfileReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default reply: false, "" and no profile.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies status, message and any present profile from the prototype.
         */
        public static Builder newBuilder(FetchProfileReply prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end; each mutator calls copyOnWrite and then the private method, and
         * returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<FetchProfileReply, Builder> implements
                FetchProfileReplyOrBuilder {
            // Construct using FetchProfileReply.newBuilder()
            private Builder() {
                // Starts from the shared frozen default reply.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getStatus() {
                return instance.getStatus();
            }
            public Builder setStatus(boolean value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            @Override
            public String getMessage() {
                return instance.getMessage();
            }
            public ByteString getMessageBytes() {
                return instance.getMessageBytes();
            }
            public Builder setMessage(String value) {
                copyOnWrite();
                instance.setMessage(value);
                return this;
            }
            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }
            public Builder setMessageBytes(ByteString value) {
                copyOnWrite();
                instance.setMessageBytes(value);
                return this;
            }

            @Override
            public boolean hasData() {
                // True only after setData or mergeData with a non-null profile.
                return instance.hasData();
            }
            @Override
            public UserProfile getData() {
                // Returns the frozen default profile when none is set.
                return instance.getData();
            }
            public Builder setData(UserProfile value) {
                // Replaces the profile; null fails in the private setter after copyOnWrite has
                // run.
                copyOnWrite();
                instance.setData(value);
                return this;
            }
            public Builder setData(UserProfile.Builder builderForValue) {
                copyOnWrite();
                instance.setData(builderForValue);
                return this;
            }
            public Builder mergeData(UserProfile value) {
                // Merges into an existing real profile, and otherwise replaces; see the worked
                // case in the private mergeData.
                copyOnWrite();
                instance.mergeData(value);
                return this;
            }
            public Builder clearData() {
                // Makes the profile absent again.
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }
        /**
         * Dispatch for the reply; the nested profile is merged in both VISIT and the tag 26 case.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Gives a reply with false, "" and no profile.
                    return new FetchProfileReply();
                }
                case IS_INITIALIZED: {
                    // No required fields, so every reply counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    FetchProfileReply other = (FetchProfileReply) arg1;
                    // A false status in the other reply never clears a true one here.
                    status_ = visitor.visitBoolean(status_ != false, status_,
                            other.status_ != false, other.status_);
                    message_ = visitor.visitString(!message_.isEmpty(), message_,
                            !other.message_.isEmpty(), other.message_);
                    // Combines nested profiles: both present merge field by field, only the
                    // other's is taken as is, and neither present stays null.
                    data_ = visitor.visitMessage(data_, other.data_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 8 is field 1; any non-zero varint reads as true.
                                case 8: {
                                    status_ = input.readBool();
                                    break;
                                }
                                // 18 is field 2; invalid UTF-8 fails the parse.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    message_ = s;
                                    break;
                                }
                                // 26 is field 3. If a profile was already read, the new one is
                                // merged onto it: first uid "u" and then name "N" give both.
                                case 26: {
                                    UserProfile.Builder subBuilder = null;
                                    // The builder is taken from the earlier profile before data_
                                    // is overwritten, because those values are needed for the
                                    // merge.
                                    if (data_ != null) {
                                        subBuilder = data_.toBuilder();
                                    }
                                    // Parses one profile with UserProfile's shared parser, limited
                                    // to its length prefix.
                                    data_ = input.readMessage(UserProfile.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(data_);
                                        // Finishes the merged profile without an initialization
                                        // check; UserProfile has no required fields.
                                        data_ = subBuilder.buildPartial();
                                    }
                                    break;
                                }
                                // Anything else is skipped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial reply attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after parsing.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy parser created once under the FetchProfileReply class lock.
                    if (PARSER == null) {
                        synchronized (FetchProfileReply.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<FetchProfileReply>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared frozen default reply.
         */
        private static final FetchProfileReply DEFAULT_INSTANCE = new FetchProfileReply();
        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static FetchProfileReply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<FetchProfileReply> PARSER;

        public static Parser<FetchProfileReply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
    /**
     * Read-only view shared by SearchResult and its Builder: status, message and an indexed list
     * of profiles.
     */
    public interface SearchResultOrBuilder extends MessageLiteOrBuilder {

        /** <code>bool status = 1;</code> */
        boolean getStatus();

        /** <code>string message = 2;</code> */
        String getMessage();
        /** <code>string message = 2;</code> */
        ByteString getMessageBytes();

        /** <code>repeated UserProfile data = 3;</code> */
        List<UserProfile> getDataList();
        /** <code>repeated UserProfile data = 3;</code> */
        UserProfile getData(int index);
        /** <code>repeated UserProfile data = 3;</code> */
        int getDataCount();
    }
    /**
     * Status, message and an ordered list of UserProfile results. Its field numbers and types
     * match FriendListReply, so bytes written by one parse as the other.
     */
    public static final class SearchResult extends
            GeneratedMessageLite<SearchResult, SearchResult.Builder> implements
            SearchResultOrBuilder {
        /**
         * message_ starts as ""; data_ starts as the shared empty list, which is copied on first
         * change.
         */
        private SearchResult() {
            message_ = "";
            data_ = emptyProtobufList();
        }
        private int bitField0_;
        /**
         * Field number 1 pairs with tag 8.
         */
        public static final int STATUS_FIELD_NUMBER = 1;
        /**
         * false is the default and is omitted when writing.
         */
        private boolean status_;
        @Override
        public boolean getStatus() {
            return status_;
        }
        private void setStatus(boolean value) {
            status_ = value;
        }
        private void clearStatus() {
            status_ = false;
        }

        /**
         * Field number 2 pairs with tag 18.
         */
        public static final int MESSAGE_FIELD_NUMBER = 2;
        private String message_;
        @Override
        public String getMessage() {
            return message_;
        }
        public ByteString getMessageBytes() {
            // Encodes the message on each call.
            return ByteString.copyFromUtf8(message_);
        }
        /**
         * Rejects null before storing.
         */
        private void setMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            message_ = value;
        }
        private void clearMessage() {
            message_ = getDefaultInstance().getMessage();
        }
        private void setMessageBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before message_ changes.
            checkByteStringIsUtf8(value);
            message_ = value.toStringUtf8();
        }

        /**
         * Field number 3 pairs with tag 26, written once for each result.
         */
        public static final int DATA_FIELD_NUMBER = 3;
        /**
         * Either the shared empty list, a frozen list, or a mutable copy made by
         * ensureDataIsMutable.
         */
        private Internal.ProtobufList<UserProfile> data_;
        @Override
        public List<UserProfile> getDataList() {
            // Returns the internal list without copying; after freezing, the list refuses changes.
            return data_;
        }
        public List<? extends UserProfileOrBuilder> getDataOrBuilderList() {
            return data_;
        }
        @Override
        public int getDataCount() {
            return data_.size();
        }
        @Override
        public UserProfile getData(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to count-1.
            return data_.get(index);
        }
        public UserProfileOrBuilder getDataOrBuilder(int index) {
            return data_.get(index);
        }
        /**
         * Copies a list that refuses changes before any change, keeping the same profiles.
         */
        private void ensureDataIsMutable() {
            if (!data_.isModifiable()) {
                data_ = GeneratedMessageLite.mutableCopy(data_);
            }
        }

        /**
         * Replaces an existing result only; the index must already exist.
         */
        private void setData(int index, UserProfile value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDataIsMutable();
            data_.set(index, value);
        }
        private void setData(int index, UserProfile.Builder builderForValue) {
            ensureDataIsMutable();
            data_.set(index, builderForValue.build());
        }
        /**
         * Appends one result at the end.
         */
        private void addData(UserProfile value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDataIsMutable();
            data_.add(value);
        }
        /**
         * Inserts at index and shifts later results right: [A, C] with B at 1 gives [A, B, C].
         */
        private void addData(int index, UserProfile value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDataIsMutable();
            data_.add(index, value);
        }
        private void addData(UserProfile.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(builderForValue.build());
        }
        private void addData(int index, UserProfile.Builder builderForValue) {
            ensureDataIsMutable();
            data_.add(index, builderForValue.build());
        }
        /**
         * Appends all results from values in iteration order.
         */
        private void addAllData(Iterable<? extends UserProfile> values) {
            ensureDataIsMutable();
            AbstractMessageLite.addAll(values, data_);
        }
        /**
         * Swaps in the shared empty list rather than emptying in place.
         */
        private void clearData() {
            data_ = emptyProtobufList();
        }
        /**
         * Removes one result and shifts the rest left.
         */
        private void removeData(int index) {
            ensureDataIsMutable();
            data_.remove(index);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes status, then message, then one tag-26 entry for each result in list order.
            if (status_) {
                output.writeBool(1, status_);
            }
            if (!message_.isEmpty()) {
                output.writeString(2, getMessage());
            }
            for (int i = 0; i < data_.size(); i++) {
                output.writeMessage(3, data_.get(i));
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached after the first call; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Worked case: status false costs 0, message "none" costs 1+1+4 = 6, and an empty list
            // costs 0. The total is 6.
            size = 0;
            if (status_) {
                size += CodedOutputStream.computeBoolSize(1, status_);
            }
            if (!message_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getMessage());
            }
            for (int i = 0; i < data_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, data_.get(i));
            }
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Builds through DEFAULT_INSTANCE; results are appended in wire order.
         */
        public static SearchResult parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SearchResult parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SearchResult parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SearchResult parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SearchResult parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SearchResult parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed result set and returns null at end of stream.
         */
        public static SearchResult parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SearchResult parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SearchResult parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SearchResult parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Starts from the default result set: false, "" and no profiles.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies the prototype's non-default status and message and appends its profiles to an
         * empty list.
         */
        public static Builder newBuilder(SearchResult prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end; each mutator calls copyOnWrite and then the private method, and
         * returns this.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<SearchResult, Builder> implements
                SearchResultOrBuilder {
            // Construct using SearchResult.newBuilder()
            private Builder() {
                // Starts from the shared frozen default result set.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getStatus() {
                return instance.getStatus();
            }
            public Builder setStatus(boolean value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            @Override
            public String getMessage() {
                return instance.getMessage();
            }
            public ByteString getMessageBytes() {
                return instance.getMessageBytes();
            }
            public Builder setMessage(String value) {
                copyOnWrite();
                instance.setMessage(value);
                return this;
            }
            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }
            public Builder setMessageBytes(ByteString value) {
                copyOnWrite();
                instance.setMessageBytes(value);
                return this;
            }

            @Override
            public List<UserProfile> getDataList() {
                // Wraps the list in an unmodifiable view so changes must go through the builder.
                return Collections.unmodifiableList(instance.getDataList());
            }
            @Override
            public int getDataCount() {
                return instance.getDataCount();
            }
            @Override
            public UserProfile getData(int index) {
                return instance.getData(index);
            }
            /**
             * copyOnWrite first, so result sets already built keep their profiles.
             */
            public Builder setData(int index, UserProfile value) {
                copyOnWrite();
                instance.setData(index, value);
                return this;
            }
            public Builder setData(int index, UserProfile.Builder builderForValue) {
                copyOnWrite();
                instance.setData(index, builderForValue);
                return this;
            }
            /**
             * Appends one profile after copyOnWrite.
             */
            public Builder addData(UserProfile value) {
                copyOnWrite();
                instance.addData(value);
                return this;
            }
            public Builder addData(int index, UserProfile value) {
                copyOnWrite();
                instance.addData(index, value);
                return this;
            }
            public Builder addData(UserProfile.Builder builderForValue) {
                copyOnWrite();
                instance.addData(builderForValue);
                return this;
            }
            public Builder addData(int index, UserProfile.Builder builderForValue) {
                copyOnWrite();
                instance.addData(index, builderForValue);
                return this;
            }
            /**
             * Appends every profile from values after copyOnWrite.
             */
            public Builder addAllData(Iterable<? extends UserProfile> values) {
                copyOnWrite();
                instance.addAllData(values);
                return this;
            }
            /**
             * Resets to no results by swapping in the shared empty list.
             */
            public Builder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
            public Builder removeData(int index) {
                copyOnWrite();
                instance.removeData(index);
                return this;
            }
        }
        /**
         * Dispatch for the result set: the list is frozen in MAKE_IMMUTABLE and concatenated in
         * VISIT.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SearchResult();
                }
                case IS_INITIALIZED: {
                    // No required fields, so every result set counts as initialized.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the profile list so a built result set's list refuses changes.
                    data_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SearchResult other = (SearchResult) arg1;
                    // A false status from the other result set leaves a true one here unchanged.
                    status_ = visitor.visitBoolean(status_ != false, status_,
                            other.status_ != false, other.status_);
                    message_ = visitor.visitString(!message_.isEmpty(), message_,
                            !other.message_.isEmpty(), other.message_);
                    // Under merge the other's profiles are appended after this one's: two results
                    // merged with three gives five, in that order.
                    data_ = visitor.visitList(data_, other.data_);
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // 8 is field 1; any non-zero varint reads as true.
                                case 8: {
                                    status_ = input.readBool();
                                    break;
                                }
                                // 18 is field 2; the last occurrence wins.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    message_ = s;
                                    break;
                                }
                                // 26 is field 3; each occurrence appends one profile.
                                case 26: {
                                    // The first profile read replaces the shared empty list with a
                                    // modifiable copy.
                                    if (!data_.isModifiable()) {
                                        data_ = GeneratedMessageLite.mutableCopy(data_);
                                    }
                                    // Parses one profile with the shared UserProfile parser,
                                    // limited to its length prefix.
                                    data_.add(input.readMessage(UserProfile.parser(), extensionRegistry));
                                    break;
                                }
                                // Unknown or mismatched tags are skipped.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wraps the error with the partial result set, including profiles read
                        // before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // fall through
                case GET_DEFAULT_INSTANCE: {
                    // Fall-through target after parsing; the returned default is not the result.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy parser created once under the SearchResult class lock.
                    if (PARSER == null) {
                        synchronized (SearchResult.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<SearchResult>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Shared frozen default result set.
         */
        private static final SearchResult DEFAULT_INSTANCE = new SearchResult();
        static {
            // Freezing also runs MAKE_IMMUTABLE on the shared empty list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SearchResult getDefaultInstance() {
            // Same frozen object every call: false, "" and no results.
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so that the lazily created parser is seen fully built by every thread.
         */
        private static volatile Parser<SearchResult> PARSER;

        /**
         * Goes through getParserForType into GET_PARSER, sharing the one lazily created parser.
         */
        public static Parser<SearchResult> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
