/*
 * Wraps two shared Jackson ObjectMappers that are configured once in the static initializer.
 * defaultMapper ignores unknown properties when reading and leaves out null values when writing.
 * snakeCaseMapper writes snake_case names, includes every value, and passes CharSequence map keys
 * through StringUtil.sanitize. Writing goes toJson → toJsonDefault → toJsonWithMapper →
 * toJsonFormatted, and reading uses getMapper(), which returns defaultMapper. Jackson's checked
 * exceptions are rethrown as RuntimeException with the same message.
 */
package app.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.module.SimpleModule;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonUtil
{
    public static final ObjectMapper snakeCaseMapper = new ObjectMapper();
    public static final ObjectMapper defaultMapper = new ObjectMapper();

    static
    {
        SimpleModule module = new SimpleModule();
        // This key serializer only affects snakeCaseMapper, since the module is registered on that
        // mapper alone.
        module.addKeySerializer(CharSequence.class, new JsonSerializer<CharSequence>()
        {
            @Override
            public void serialize(CharSequence charSequence, JsonGenerator jsonGenerator, SerializerProvider serializerProvider) throws IOException, JsonProcessingException
            {
                CharSequence cs = this.sanitize(charSequence);
                jsonGenerator.writeFieldName(cs == null ? null : cs.toString());
            }

            public final CharSequence sanitize(CharSequence s)
            {
                return StringUtil.sanitize(s);
            }
        });

        snakeCaseMapper.setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE);
        snakeCaseMapper.registerModule(module);
        // ALWAYS keeps null and empty values in the output, unlike defaultMapper's NON_NULL.
        snakeCaseMapper.setConfig(snakeCaseMapper.getSerializationConfig().withPropertyInclusion(JsonInclude.Value.empty().withValueInclusion(JsonInclude.Include.ALWAYS)));

        // Unknown JSON fields are skipped instead of failing the whole read.
        defaultMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        defaultMapper.setConfig(defaultMapper.getSerializationConfig().withPropertyInclusion(JsonInclude.Value.empty().withValueInclusion(JsonInclude.Include.NON_NULL)));
    }

    public static String toJson(Object object)
    {
        return toJsonDefault(object);
    }

    public static <T> String toJsonDefault(T object)
    {
        return toJsonWithMapper(object, defaultMapper);
    }

    public static <T> String toJsonWithMapper(T object, ObjectMapper mapper)
    {
        return toJsonFormatted(object, mapper, false);
    }

    public static <T> T fromJson(String source, Class<T> targetType)
    {
        // Reading always uses defaultMapper, so JSON names must match Java property names as they
        // stand, not snake_case.
        ObjectMapper mapper = getMapper();
        try
        {
            return mapper.readValue(source, targetType);
        }
        catch (IOException exp)
        {
            throw new RuntimeException(exp.getMessage(), exp);
        }
    }

    public static <T> List<T> fromJsonList(String source, Class<T> targetType)
    {
        return fromJsonList(source, targetType, false);
    }

    public static <T> List<T> fromJsonList(String source, Class<T> targetType, boolean isSnakeCase)
    {
        ObjectMapper mapper = getMapper();
        try
        {
            // elements() yields the items of an array root, the field values of an object root,
            // and nothing for a scalar.
            JsonNode rootNode = mapper.readTree(source);
            final Iterator<JsonNode> elements = rootNode.elements();

            List<T> list = new ArrayList<T>();
            while (elements.hasNext())
            {
                // Each element is written back to text and parsed again as targetType. With
                // Object.class, "[1,\"a\"]" gives Integer 1 and String "a".
                list.add(fromJson(elements.next().toString(), targetType));
            }
            return list;
        }
        catch (Exception exp)
        {
            // Catching Exception means a RuntimeException from fromJson is wrapped a second time
            // here.
            throw new RuntimeException(exp.getMessage(), exp);
        }
    }

    public static <T> String toJsonFormatted(T object, ObjectMapper mapper, boolean pretty)
    {
        try
        {
            if (pretty)
            {
                // The pretty writer adds line breaks and indentation; the other branch gives
                // compact output.
                return mapper.writerWithDefaultPrettyPrinter().writeValueAsString(object);
            }
            else
            {
                return mapper.writeValueAsString(object);
            }
        }
        catch (JsonProcessingException exp)
        {
            throw new RuntimeException(exp.getMessage(), exp);
        }
    }

    public static ObjectMapper getMapper()
    {
        return getMapper(true);
    }

    /**
     * true selects defaultMapper; false selects snakeCaseMapper.
     */
    public static ObjectMapper getMapper(boolean useDefault)
    {
        return useDefault ? defaultMapper : snakeCaseMapper;
    }
}
