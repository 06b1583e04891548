package com.seldabex.simulcast.messaging.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.std.StdSerializer;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.seldabex.simulcast.messaging.Message;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JsonMessageSerializer extends StdSerializer<Message>{

    MethodFilter filter;
    /*
        Map of methods needing TransformationRule and the corresponding Transformation Rules.
        Any getters that are not present in the Map will be transformed using the DefaultTransformationRule
     */
    Map<String, TransformationRule> transformationRuleMap;
    // Methods that don't need map will take default transformation
    DefaultTransformationRule defaultTransformationRule;

    /**
     * Only this constructor fills the filter and rule map; the protected one leaves them unset.
     */
    public JsonMessageSerializer() {
        this(null);
        filter = new MethodFilter();
        transformationRuleMap = new HashMap<String, TransformationRule>();
        // Keys are getter names. String values are written as JSON ints, e.g. "42" becomes 42,
        // mirroring the deserializer; a non-numeric String throws NumberFormatException.
        transformationRuleMap.put("getRunNumber", new StringToIntTransformationRule());
        transformationRuleMap.put("getDealerNumber", new StringToIntTransformationRule());
        transformationRuleMap.put("getRepNumber", new StringToIntTransformationRule());
        transformationRuleMap.put("getSaleNumber", new StringToIntTransformationRule());
        // The pattern must match the deserializer's so dates round-trip. Milliseconds and zone are
        // dropped.
        transformationRuleMap.put("getLastKnowOdometerDate", new DateToStringTransformationRule());

        defaultTransformationRule = new DefaultTransformationRule();
    }
    protected JsonMessageSerializer(Class<Message> type) {
        super(type);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void serialize(Message message, JsonGenerator jsonGenerator, SerializerProvider serializerProvider)
            throws IOException {
        // get the name of the message
        String name = message.getName();
        // get all the elements in set of attributes
        Iterator<String> attrKeys = null;
        // get the map of attributes
        Map<String, Object> attrMap = message.getAttributes().getAttributeMap();
        attrKeys = attrMap.keySet().iterator();

        // get all the attachments of the message
        Iterator<Message> attachments = message.getAttachments();

        jsonGenerator.writeStartObject();
        jsonGenerator.writeStringField("name", name);

        jsonGenerator.writeObjectFieldStart("attributes");

        // only methods annotated with @AttributeGetter are written as attributes
        Iterable<Method> methods = Arrays.asList(message.getClass().getDeclaredMethods());
        // Declared methods only, so inherited getters are not written. Attribute order follows
        // reflection order, which is not fixed.
        for (Method m: Iterables.filter(methods,filter)){
            // get the values from the message object
            Object value = get(m, message);
            // A getter that returns null or throws is omitted, so a failing getter just drops its
            // attribute.
            if(value != null) {
                String methodName = m.getName();
                // find the right transformation rule and transform the method name and the field value
                TransformationRule transformationRule = findRule(methodName);

                jsonGenerator.writeObjectField(transformMethodName(methodName), transformationRule.transform(value));
            }

        }

        // Closes "attributes" before "attachments" is opened at the root level.
        jsonGenerator.writeEndObject();

        // Write the attachment fields of the message
        if (message.getAttachmentCount() > 0) {
            jsonGenerator.writeArrayFieldStart("attachments");

            while (attachments.hasNext()) {
                Message attachment = attachments.next();
                // Each attachment is written through the generator's object codec.
                jsonGenerator.writeObject(attachment);
            }
            jsonGenerator.writeEndArray();
        }

        jsonGenerator.writeEndObject();
    }


    /**
     * A filter class that filters out any methods that do not have the @AttributeGetter
     * annotation.
     */
    private static class MethodFilter implements Predicate<Method> {
        public boolean apply(Method m) {
            return m.getAnnotation(AttributeGetter.class) != null;
        }
    }

    /**
     * Gets the return value of the provided method.
     *
     * @param m        the method
     * @param instance the object the method is invoked on
     * @return the returned value, or null if the invocation fails
     */
    private static Object get(Method m, Object instance) {

        Object retValue;
        try {
            retValue = m.invoke(instance);
        } catch (Exception e) {
            retValue = null;
        }
        return retValue;
    }

    /**
     * Sample method getWinningDealerNumber, transformed to winningDealerNumber
     * @param methodName the getter name
     * @return the attribute name
     */
    private String transformMethodName(String methodName) {

        // The first three characters are dropped and the fourth lower-cased, so getters must
        // follow the "get" prefix convention.
        return methodName.substring(3, 4).toLowerCase() + methodName.substring(4);
    }

    private TransformationRule findRule(String methodName){
        TransformationRule rule = transformationRuleMap.get(methodName);
        if(rule == null){
            rule = defaultTransformationRule;
        }
        return rule;
    };

    private interface TransformationRule{
        Object transform(Object object);
    }

    /**
     * Transformation rule for conversion of String to Integer.
     */
    private class StringToIntTransformationRule implements TransformationRule{

        @Override
        public Integer transform(Object object) {
            return Integer.parseInt(((String)object));
        }
    }

    private class DateToStringTransformationRule implements TransformationRule{

        @Override
        public Object transform(Object value) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            return dateFormat.format(((Date)value));
        }
    }

    private class DefaultTransformationRule implements TransformationRule{

        @Override
        public Object transform(Object value) {
            return value;
        }
    }
}
