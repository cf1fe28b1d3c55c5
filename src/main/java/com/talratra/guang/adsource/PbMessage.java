package com.talratra.guang.adsource;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Base of the bidding pb beans: a protobuf message of a schema given as text
 * ("Msg: string name=1; int64 id=2; Other items*=3", "*" = repeated), its fields kept in a DynamicMessage.
 */
public abstract class PbMessage<M extends PbMessage<M, B>, B extends PbMessage.Builder<M, B>> extends AbstractMessage {
    protected final DynamicMessage msg;

    protected PbMessage(DynamicMessage msg) {
        this.msg = msg;
    }

    protected abstract M wrap(DynamicMessage m);

    protected abstract B newBuilder(DynamicMessage.Builder b);

    @Override
    public B toBuilder() {
        return newBuilder(msg.toBuilder());
    }

    @Override
    public B newBuilderForType() {
        return newBuilder(DynamicMessage.newBuilder(msg.getDescriptorForType()));
    }

    @Override
    public M getDefaultInstanceForType() {
        return wrap(DynamicMessage.getDefaultInstance(msg.getDescriptorForType()));
    }

    @Override
    public Parser<M> getParserForType() {
        final Descriptors.Descriptor type = msg.getDescriptorForType();
        return new AbstractParser<M>() {
            @Override
            public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                try {
                    return wrap(DynamicMessage.newBuilder(type).mergeFrom(input, registry).buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e);
                }
            }
        };
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return msg.getDescriptorForType();
    }

    @Override
    public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
        return msg.getAllFields();
    }

    @Override
    public boolean hasOneof(Descriptors.OneofDescriptor oneof) {
        return msg.hasOneof(oneof);
    }

    @Override
    public Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof) {
        return msg.getOneofFieldDescriptor(oneof);
    }

    @Override
    public boolean hasField(Descriptors.FieldDescriptor field) {
        return msg.hasField(field);
    }

    @Override
    public Object getField(Descriptors.FieldDescriptor field) {
        return msg.getField(field);
    }

    @Override
    public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
        return msg.getRepeatedFieldCount(field);
    }

    @Override
    public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
        return msg.getRepeatedField(field, index);
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return msg.getUnknownFields();
    }

    @Override
    public boolean isInitialized() {
        return msg.isInitialized();
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        msg.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        return msg.getSerializedSize();
    }

    protected Descriptors.FieldDescriptor field(String name) {
        return msg.getDescriptorForType().findFieldByName(name);
    }

    protected Object get(String name) {
        return msg.getField(field(name));
    }

    protected int count(String name) {
        return msg.getRepeatedFieldCount(field(name));
    }

    protected ProtocolStringList strings(String name) {
        LazyStringArrayList list = new LazyStringArrayList();
        for (Object o : (List<?>) get(name)) {
            list.add((String) o);
        }
        return list;
    }

    protected <T> List<T> messages(String name, Function<DynamicMessage, T> wrap) {
        List<T> list = new ArrayList<>();
        for (Object o : (List<?>) get(name)) {
            list.add(wrap.apply((DynamicMessage) o));
        }
        return list;
    }

    /** Builds one message type; typed setters go through set/add. */
    public abstract static class Builder<M extends PbMessage<M, B>, B extends Builder<M, B>> extends AbstractMessage.Builder<B> {
        protected final DynamicMessage.Builder b;

        protected Builder(DynamicMessage.Builder b) {
            this.b = b;
        }

        protected abstract M wrap(DynamicMessage m);

        protected abstract B self(DynamicMessage.Builder b);

        @SuppressWarnings("unchecked")
        protected B set(String name, Object value) {
            b.setField(b.getDescriptorForType().findFieldByName(name), value instanceof PbMessage ? ((PbMessage<?, ?>) value).msg : value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        protected B add(String name, Object value) {
            b.addRepeatedField(b.getDescriptorForType().findFieldByName(name), value instanceof PbMessage ? ((PbMessage<?, ?>) value).msg : value);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        protected B set(String name, int index, Object value) {
            b.setRepeatedField(b.getDescriptorForType().findFieldByName(name), index, value instanceof PbMessage ? ((PbMessage<?, ?>) value).msg : value);
            return (B) this;
        }

        @Override
        public M build() {
            return wrap(b.build());
        }

        @Override
        public M buildPartial() {
            return wrap(b.buildPartial());
        }

        @Override
        public B clone() {
            return self(b.clone());
        }

        @Override
        @SuppressWarnings("unchecked")
        public B clear() {
            b.clear();
            return (B) this;
        }

        @Override
        public M getDefaultInstanceForType() {
            return wrap(DynamicMessage.getDefaultInstance(b.getDescriptorForType()));
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return b.getDescriptorForType();
        }

        @Override
        public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
            return b.getAllFields();
        }

        @Override
        public boolean hasOneof(Descriptors.OneofDescriptor oneof) {
            return b.hasOneof(oneof);
        }

        @Override
        public Descriptors.FieldDescriptor getOneofFieldDescriptor(Descriptors.OneofDescriptor oneof) {
            return b.getOneofFieldDescriptor(oneof);
        }

        @Override
        @SuppressWarnings("unchecked")
        public B clearOneof(Descriptors.OneofDescriptor oneof) {
            b.clearOneof(oneof);
            return (B) this;
        }

        @Override
        public boolean hasField(Descriptors.FieldDescriptor field) {
            return b.hasField(field);
        }

        @Override
        public Object getField(Descriptors.FieldDescriptor field) {
            return b.getField(field);
        }

        @Override
        @SuppressWarnings("unchecked")
        public B setField(Descriptors.FieldDescriptor field, Object value) {
            b.setField(field, value);
            return (B) this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public B clearField(Descriptors.FieldDescriptor field) {
            b.clearField(field);
            return (B) this;
        }

        @Override
        public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
            return b.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
            return b.getRepeatedField(field, index);
        }

        @Override
        @SuppressWarnings("unchecked")
        public B setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            b.setRepeatedField(field, index, value);
            return (B) this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public B addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            b.addRepeatedField(field, value);
            return (B) this;
        }

        @Override
        public com.google.protobuf.Message.Builder newBuilderForField(Descriptors.FieldDescriptor field) {
            return b.newBuilderForField(field);
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return b.getUnknownFields();
        }

        @Override
        @SuppressWarnings("unchecked")
        public B setUnknownFields(UnknownFieldSet unknownFields) {
            b.setUnknownFields(unknownFields);
            return (B) this;
        }

        @Override
        public boolean isInitialized() {
            return b.isInitialized();
        }
    }

    /** The message types of one bean file, built from their text form. */
    public static Descriptors.FileDescriptor schema(String file, String... messages) {
        DescriptorProtos.FileDescriptorProto.Builder fb = DescriptorProtos.FileDescriptorProto.newBuilder()
                .setName(file + ".proto").setPackage(file).setSyntax("proto3");
        for (String m : messages) {
            String[] head = m.split(":", 2);
            DescriptorProtos.DescriptorProto.Builder mb = DescriptorProtos.DescriptorProto.newBuilder().setName(head[0].trim());
            for (String f : head[1].split(";")) {
                String[] p = f.trim().split("[ =]+");
                boolean repeated = p[1].endsWith("*");
                DescriptorProtos.FieldDescriptorProto.Builder field = DescriptorProtos.FieldDescriptorProto.newBuilder()
                        .setName(repeated ? p[1].substring(0, p[1].length() - 1) : p[1])
                        .setNumber(Integer.parseInt(p[2]))
                        .setLabel(repeated ? DescriptorProtos.FieldDescriptorProto.Label.LABEL_REPEATED
                                : DescriptorProtos.FieldDescriptorProto.Label.LABEL_OPTIONAL);
                switch (p[0]) {
                    case "string": field.setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_STRING); break;
                    case "int32": field.setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT32); break;
                    case "int64": field.setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_INT64); break;
                    case "double": field.setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_DOUBLE); break;
                    default: field.setType(DescriptorProtos.FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName("." + file + "." + p[0]);
                }
                mb.addField(field);
            }
            fb.addMessageType(mb);
        }
        try {
            return Descriptors.FileDescriptor.buildFrom(fb.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }
}
