/*
 * Turns JSON of the form {name, attributes, attachments} into a Message by reflection. deserialize
 * loads the class in the messages package named after "name" with a "Message" suffix and
 * instantiates it. Each attribute is then passed to the matching @AttributeSetter method. The
 * value is first converted to a type chosen from the JSON node and the setter's parameter, then
 * run through the TransformationRule registered for that field name. Attachments are read as
 * Message through a fresh ObjectMapper and added in array order. Class lookup and access failures
 * become IOExceptions.
 */
package com.seldabex.simulcast.messaging.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.seldabex.simulcast.messaging.Message;

import java.io.IOException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonMessageDeserializer extends StdDeserializer<Message>{

    /*
       Map of fields needing TransformationRule and the corresponding Transformation Rules.
       Any fields which are not present in the Map will be transformed using the DefaultTransformationRule
      */
    Map<String, TransformationRule> transformationRuleMap;
    // Fields that don't need map will take default transformation
    TransformationRule defaultTransformationRule;

    /**
     * Rules are keyed by JSON attribute name. The protected constructor leaves the map and the
     * default rule unset, and findRule needs both.
     */
    public JsonMessageDeserializer(){
        this(null);
        transformationRuleMap = new HashMap<String, TransformationRule>();
        transformationRuleMap.put("runNumber", new IntToStringTransformationRule());
        transformationRuleMap.put("dealerNumber", new IntToStringTransformationRule());
        transformationRuleMap.put("repNumber", new IntToStringTransformationRule());
        transformationRuleMap.put("saleNumber", new IntToStringTransformationRule());
        transformationRuleMap.put("lastKnowOdometerDate", new StringToDateTransformationRule());

        defaultTransformationRule = new DefaultTransformationRule();
    }

    protected JsonMessageDeserializer(Class<?> clazz) {
        super(clazz);
    }
    @Override
    public Message deserialize(JsonParser jsonParser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        // incoming message object
        Message message;

        // get the message as string
        String jsonText = jsonParser.readValueAsTree().toString();

        // instantiate object mapper to read JSON
        ObjectMapper objectMapper = new ObjectMapper();
        //get a root node for the JSON
        JsonNode messageObject = objectMapper.readTree(jsonText);
        // read the message name
        String messageName = messageObject.get("name").asText();
        // The attribute loop visits integral, floating, text, boolean and array nodes; JSON null
        // and object values match no branch, so their setters are never called.
        message = null;
        try{
            //Get the Class Reference for the message
            Class messageClass = Class.forName("com.seldabex.simulcast.messaging.messages."+messageName+"Message");
            //Create a new Instance of the Class for the message
            message = (Message) messageClass.newInstance();
            //build a map of Setter Methods
            Map<String, Method> setterMethods = populateSetters(messageClass);
            // get all the attributes of the JSON
            JsonNode attributes = messageObject.get("attributes");
            Iterator<String> fieldIterator = attributes.fieldNames();
            while(fieldIterator.hasNext()){
                String field = fieldIterator.next();
                JsonNode node = attributes.get(field);
                //Get the Setter method for the field
                Method setterMethod = setterMethods.get(field);
                // The rule is picked before the type dispatch and applied to the typed value. For
                // example, runNumber 42 with a String setter is not "int" or "long", so it becomes
                // BigInteger 42 and then the string "42".
                TransformationRule rule = findRule(field);
                // Integral is tested before floating point, so 5 takes the integer path and 5.0
                // takes the double path.
                if(node.isIntegralNumber()){
                    setIntegralNumber(message, setterMethod, node, rule);
                    continue;
                }

                if(node.isFloatingPointNumber()){
                    setFloatNumber(message, setterMethod, node, rule);
                    continue;
                }

                if(node.isTextual()){
                    set(message, setterMethod, rule.transform(node.asText()));
                    continue;
                }
                if(node.isBoolean()){
                    set(message, setterMethod, rule.transform(node.asBoolean()));
                    continue;
                }
                // Array elements are read as Object[] with Jackson's default types, such as
                // Integer, String, List or Map.
                if(node.isArray()){
                    set(message, setterMethod, rule.transform(objectMapper.readerFor(Object[].class).readValue(node)));
                    continue;
                }
            }

            /*
             *   Read all the attachments and attach to the created message
             */
            JsonNode attachments = messageObject.get("attachments");
            // Attachments are optional. If the field is missing, none are added; if it is present
            // but not an array, deserialization fails.
            if(attachments != null){
                if(!attachments.isArray()){
                    throw new IOException("attachments is not an array, invalid JSON");
                }
                for ( int i=0; i<attachments.size(); i++){
                    JsonNode attachment = attachments.get(i);
                    Message attachedMessage = objectMapper.readerFor(Message.class).readValue(attachment);
                    message.addAttachment(attachedMessage);
                }
            }
        } catch (ClassNotFoundException e) {
            // Each reflection failure is reported as an IOException that carries the message name
            // from the JSON.
            throw new IOException ("Attempted to deserialize message with invalid name:  " + messageName);
        } catch (InstantiationException e) {
            throw new IOException ("Attempted to deserialize message, but could not instantiate message of name: " + messageName);
        } catch (IllegalAccessException e) {
            throw new IOException ("Attempted to deserialize message, but could not access member for message type: " + messageName);
        }


        return message;
    }

    /**
     * Works on any value through String.valueOf, for example BigInteger 7 becomes "7".
     */
    private class IntToStringTransformationRule implements TransformationRule{

        @Override
        public Object transform(Object value) {
            return String.valueOf(value);
        }
    }

    private class StringToDateTransformationRule implements TransformationRule{
        @Override
        public Object transform(Object value) {
            // A new formatter is built on every call, so no formatter instance is shared between
            // threads. The pattern accepts times like yyyy-MM-ddTHH:mm:ss with no zone and no
            // fraction.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                // A non-String value fails the cast. A parse failure escapes as a RuntimeException
                // rather than an IOException.
                return  dateFormat.parse((String) value);
            } catch (ParseException e) {
                // re-throw
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Identity rule, used for every field that has no entry in the map.
     */
    private class DefaultTransformationRule implements TransformationRule{

        @Override
        public Object transform(Object value) {
            return value;
        }
    }

    /**
     * The branch depends on the name of the setter's first parameter type. Only the primitive
     * names match "int" and "long", so Integer, Long or String setters receive a BigInteger built
     * from asLong.
     */
    private void setIntegralNumber(Message messageInstance, Method setterMethod, JsonNode valueNode, TransformationRule rule) throws IOException {
        if("int".equals(setterMethod.getParameterTypes()[0].getName())){
            set(messageInstance, setterMethod, rule.transform(valueNode.asInt()));
        }
        else if("long".equals(setterMethod.getParameterTypes()[0].getName())){
            set(messageInstance, setterMethod, rule.transform(valueNode.asLong()));
        }
        else{
            set(messageInstance, setterMethod, rule.transform(BigInteger.valueOf(valueNode.asLong())));
        }
    }

    /*
     *
     *    Found float number, populate appropriate field.
     */
    private void setFloatNumber(Message messageInstance, Method setterMethod, JsonNode valueNode, TransformationRule rule) throws IOException {

        // Only a primitive double parameter gets the raw value. Any other setter gets
        // BigDecimal.valueOf, which uses the double's shortest string form, so 1.1 becomes 1.1 and
        // not the full binary expansion.
        if ("double".equals(setterMethod.getParameterTypes()[0].getName())) {
            set(messageInstance, setterMethod, rule.transform(valueNode.asDouble()));
        } else {
            set(messageInstance, setterMethod, rule.transform(BigDecimal.valueOf(valueNode.asDouble())));
        }
    }

    /**
     * Keys are attribute names, for example setSaleNumber becomes saleNumber. getDeclaredMethods
     * finds only methods declared on the message class itself, not inherited ones.
     */
    @SuppressWarnings("rawtypes")
    private Map<String, Method> populateSetters(Class messageClass) {
        Map<String, Method> methodMap = new HashMap<String, Method>();
        List<Method> methods = Arrays.asList(messageClass.getDeclaredMethods());
        for (Method method : methods) {
            if ((method.getAnnotation(AttributeSetter.class) != null) &&
                    (method.getName().startsWith("set"))) {
                methodMap.put(lowerCamelMethodName(method.getName()), method);
            }
        }
        return methodMap;
    }

    private String lowerCamelMethodName(String methodName) {
        // Drops the "set" prefix and lower-cases the next letter, so setRepNumber gives repNumber.
        return methodName.substring(3, 4).toLowerCase() + methodName.substring(4);
    }

    /**
     * Any reflective failure, including a wrong argument type, is rethrown as an IOException
     * naming the parameter's class and the method.
     */
    private static void set(Object instance, Method method, Object parameter) throws IOException {
        try {
            method.invoke(instance, parameter);
        } catch (Exception e) {
            throw new IOException(e.getMessage()+"Parameter type: "+parameter.getClass() + " into method name: " + method.getName());
        }
    }

    private interface TransformationRule{
        Object transform(Object object);
    }

    /**
     * Finds the correct {@link TransformationRule} using the field name, if no specific rule is found the default one
     * is returned.
     * @param fieldName the name of the field
     * @return a non null {@link TransformationRule}
     */
    private TransformationRule findRule(String fieldName){
        // Fields without an entry, for example dealerName, fall back to the identity rule, so the
        // result is never null once the public constructor has run.
        TransformationRule rule = transformationRuleMap.get(fieldName);
        if(rule == null){
            rule = defaultTransformationRule;
        }
        return rule;
    };

}
