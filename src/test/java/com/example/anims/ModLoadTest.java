/*
 * Checks that the mod loads as Forge and Mixin expect. One test reads the mixin config and uses
 * @MixinMerged markers to confirm that each listed client mixin merged into every target its
 * @Mixin annotation names. The other checks the @Mod id and builds the class through its public
 * no-argument constructor.
 */
package com.example.anims;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.meta.MixinMerged;

class ModLoadTest
{
    private static InputStream resource(String name)
    {
        return ClassLoader.getSystemResourceAsStream(name);
    }

    @Test
    void everyMixinInTheConfigAppliesToItsTarget() throws IOException, ClassNotFoundException
    {
        // audit() has Mixin process its pending target classes up front, so the reflection below
        // sees the merged members.
        MixinEnvironment.getCurrentEnvironment().audit();

        // Each mixin class name is the config's package plus one entry of its client array.
        JsonObject config = new JsonParser().parse(new InputStreamReader(resource("cooleranims.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        String mixinPackage = config.get("package").getAsString();
        int mixins = 0;
        for (var name : config.getAsJsonArray("client"))
        {
            String mixin = mixinPackage + "." + name.getAsString();
            ClassNode node = new ClassNode();
            try (InputStream in = resource(mixin.replace('.', '/') + ".class"))
            {
                new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
            }
            // @Mixin appears among the invisible annotations. ASM stores annotation values as name
            // and value pairs, so index 1 is the value of the first element, read here as the list
            // of target classes.
            AnnotationNode annotation = node.invisibleAnnotations.stream().filter(a -> a.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")).findFirst().orElseThrow();
            for (Object target : (List<?>) annotation.values.get(1))
            {
                Class<?> loaded = Class.forName(((Type) target).getClassName());
                // Mixin marks each member it merges with @MixinMerged naming the source mixin, so
                // this set holds every mixin that reached the class.
                Set<String> applied = Stream.concat(Stream.of(loaded.getDeclaredMethods()), Stream.of(loaded.getDeclaredFields()))
                        .map(member -> member.getAnnotation(MixinMerged.class)).filter(Objects::nonNull).map(MixinMerged::mixin).collect(Collectors.toSet());
                assertTrue(applied.contains(mixin), mixin + " did not apply to " + target);
            }
            mixins++;
        }
        // The client array must hold exactly 15 entries.
        assertEquals(15, mixins);
    }

    @Test
    void theModClassConstructsAsForgeFindsIt() throws ReflectiveOperationException
    {
        assertEquals("cooleranims", CoolerAnims.class.getAnnotation(Mod.class).value());
        CoolerAnims.class.getConstructor().newInstance();
    }
}
