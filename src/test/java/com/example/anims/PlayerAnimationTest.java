/*
 * Tests the player's attack, eating and drinking animation states, driven by m_8119_ calls, swings
 * and item use on one player. States are read through PlayerEntityAccessor and the next attack
 * number through LivingEntityAccessor. Each test starts with this test's gameMode installed on the
 * shared Minecraft instance and an iron sword in the main hand.
 */
package com.example.anims;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.anims.client.utils.LivingEntityAccessor;
import com.example.anims.client.utils.PlayerEntityAccessor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlayerAnimationTest
{
    private final Level level = new Level();
    private final Player player = new Player(level);
    private final PlayerEntityAccessor anims = (PlayerEntityAccessor) player;
    private final MultiPlayerGameMode gameMode = new MultiPlayerGameMode();

    @BeforeEach
    void joinWorld()
    {
        // The field lives on the shared instance, and one test sets it to null, so it is set again
        // before each test.
        Minecraft.m_91087_().f_91072_ = gameMode;
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
    }

    private void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            player.m_8119_();
        }
    }

    private void swing()
    {
        player.m_21011_(InteractionHand.MAIN_HAND, false);
    }

    private List<AnimationState> attacks()
    {
        // Index i holds the state for attack number i + 1, the numbering getAttack uses.
        return List.of(anims.getAttackAnimation1State(), anims.getAttackAnimation2State(), anims.getAttackAnimation3State());
    }

    /** The attack playing, 1 to 3, or 0; fails if more than one plays. */
    private int playing()
    {
        int playing = 0;
        for (int i = 0; i < 3; i++)
        {
            if (attacks().get(i).m_216984_())
            {
                assertEquals(0, playing, "two attacks play at once");
                playing = i + 1;
            }
        }
        return playing;
    }

    private int picked()
    {
        return ((LivingEntityAccessor) player).getAttack();
    }

    @Test
    void swordSwingsPlayThePickedAttackAndPickAnother()
    {
        // After ten ticks attack 1 is picked, and a swing plays it. Each of six later swings, ten
        // ticks apart, plays the attack picked beforehand, which differs from the one running.
        tick(10);
        assertEquals(1, picked());
        swing();
        assertEquals(1, playing());
        for (int swings = 0; swings < 6; swings++)
        {
            int next = picked();
            assertNotEquals(playing(), next);
            tick(10);
            swing();
            assertEquals(next, playing());
        }
    }

    @Test
    void swingsWithinTheCooldownStartNothingButPostponeTheStop()
    {
        // A second swing nine ticks after the first changes neither the running attack nor the
        // pick. Attack 1 then still runs 19 ticks after that swing and stops on the 20th, 29 ticks
        // after the first swing.
        tick(10);
        swing();
        int next = picked();
        tick(9);
        swing();
        assertEquals(1, playing());
        assertEquals(next, picked());
        tick(19);
        assertEquals(1, playing());
        tick(1);
        assertEquals(0, playing());
    }

    @Test
    void noSwordOrNoGameModeStartsNothing()
    {
        tick(10);
        // With f_91072_ null, or bread instead of a sword, a swing starts no attack.
        Minecraft.m_91087_().f_91072_ = null;
        swing();
        assertEquals(0, playing());
        Minecraft.m_91087_().f_91072_ = gameMode;
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BREAD));
        swing();
        assertEquals(0, playing());
    }

    @Test
    void holdingAttackOnABlockStartsANewAttackEveryNineTicks()
    {
        // While destroying is set, nothing starts in the first eight ticks. From the ninth tick a
        // new attack starts every nine ticks, each differing from the one before (the first from
        // 1) and running through the eight ticks between.
        gameMode.destroying = true;
        tick(8);
        assertEquals(0, playing());
        int last = 1;
        for (int repeats = 0; repeats < 6; repeats++)
        {
            tick(1);
            int now = playing();
            assertNotEquals(0, now);
            assertNotEquals(last, now);
            last = now;
            tick(8);
            assertEquals(now, playing());
        }
    }

    @Test
    void restartsFewerThanEightTicksApartStopTheAnimation()
    {
        AnimationState state = new AnimationState();
        // Trace: the start at 100 runs. Calls at 100, 103 and 107, all fewer than eight ticks
        // after it, leave the state stopped, and 108 runs again.
        state.m_216977_(100);
        assertTrue(state.m_216984_());
        state.m_216977_(100);
        assertFalse(state.m_216984_());
        state.m_216977_(103);
        assertFalse(state.m_216984_());
        state.m_216977_(107);
        assertFalse(state.m_216984_());
        state.m_216977_(108);
        assertTrue(state.m_216984_());
    }

    @Test
    void eatingStartsOnUseByAHungryPlayerAndStops34TicksLater()
    {
        // At food level 10, bread used after 20 ticks runs the eating state for 33 ticks, and it
        // stops on the 34th.
        player.m_36324_().foodLevel = 10;
        tick(20);
        use(Items.BREAD);
        assertTrue(anims.getEatingAnimationState().m_216984_());
        tick(33);
        assertTrue(anims.getEatingAnimationState().m_216984_());
        tick(1);
        assertFalse(anims.getEatingAnimationState().m_216984_());
    }

    @Test
    void aFullPlayerEatsOnlyAlwaysEdibleFood()
    {
        // At its starting food level the player does not eat bread but does eat a golden apple.
        use(Items.BREAD);
        assertFalse(anims.getEatingAnimationState().m_216984_());
        use(Items.GOLDEN_APPLE);
        assertTrue(anims.getEatingAnimationState().m_216984_());
    }

    private void use(Item item)
    {
        // The item goes into the main hand first, so the use call sees it held.
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
        item.m_7203_(level, player, InteractionHand.MAIN_HAND);
    }

    @Test
    void useOnAndReleaseStopEatingAndDrinking()
    {
        player.m_36324_().foodLevel = 10;
        anims.getEatingAnimationState().m_216977_(0);
        anims.getDrinkingAnimationState().m_216977_(0);

        // After bread's m_6225_ with no player and a potion's with the player, drinking has
        // stopped but eating runs on. Bread with the player then stops eating, and m_5551_ on a
        // sword stops both.
        Items.BREAD.m_6225_(new UseOnContext(null, new ItemStack(Items.BREAD)));
        Items.POTION.m_6225_(new UseOnContext(player, new ItemStack(Items.POTION)));
        assertFalse(anims.getDrinkingAnimationState().m_216984_());
        assertTrue(anims.getEatingAnimationState().m_216984_());
        Items.BREAD.m_6225_(new UseOnContext(player, new ItemStack(Items.BREAD)));
        assertFalse(anims.getEatingAnimationState().m_216984_());

        anims.getEatingAnimationState().m_216977_(10);
        anims.getDrinkingAnimationState().m_216977_(10);
        Items.IRON_SWORD.m_5551_(new ItemStack(Items.IRON_SWORD), level, player, 0);
        assertFalse(anims.getEatingAnimationState().m_216984_());
        assertFalse(anims.getDrinkingAnimationState().m_216984_());
    }

    @Test
    void drinkingStops32TicksAfterStartingOr40WithHoneyInHand()
    {
        // Drinking, started after ten more ticks, lasts 32 ticks for a potion and 40 for f_42787_.
        // ItemUtils.m_150959_ with bread in hand starts none.
        for (Item drink : List.of(Items.POTION, Items.f_42787_))
        {
            player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(drink));
            tick(10);
            ItemUtils.m_150959_(level, player, InteractionHand.MAIN_HAND);
            int stopsAfter = drink == Items.f_42787_ ? 40 : 32;
            tick(stopsAfter - 1);
            assertTrue(anims.getDrinkingAnimationState().m_216984_());
            tick(1);
            assertFalse(anims.getDrinkingAnimationState().m_216984_());
        }
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.BREAD));
        ItemUtils.m_150959_(level, player, InteractionHand.MAIN_HAND);
        assertFalse(anims.getDrinkingAnimationState().m_216984_());
    }
}
