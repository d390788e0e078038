// Stand-in for Minecraft's AttributeInstance: no modifiers.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(net.minecraft.core.Holder<Attribute> attribute) { baseValue = attribute.value().getDefaultValue(); }
    public void setBaseValue(double baseValue) { this.baseValue = baseValue; }
    /**
     * Unclamped, unlike Minecraft's sanitized value.
     */
    public double getValue() { return baseValue; }
}
