/*
 * Checks how RedefFactoryImpl.createInstance picks its factory from the FactoryExtension point in
 * the registry that StandaloneHost starts: the default class when nothing is contributed, a
 * contributed class when one is given, and the default together with a logged error when the
 * contributed class cannot be loaded. Each contribution is added just before a single
 * createInstance call and removed right after it, so no test depends on the order in which the
 * tests run.
 */
package com.ibm.xtools.uml.redefinition.internal.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.xtools.uml.redefinition.RedefFactory;

import host.StandaloneHost;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.runtime.IContributor;
import org.junit.BeforeClass;
import org.junit.Test;

public class RedefFactoryImplTest {

	/**
	 * A factory that another plug-in contributes.
	 */
	public static class ContributedFactory extends RedefFactoryImpl {
	}

	@BeforeClass
	public static void startHost() throws Exception {
		StandaloneHost.start();
		// The singleton is made before any test contribution, as in a platform without one.
		assertNotNull(RedefFactory.redefFactory);
	}

	/**
	 * Contributes a factory class to the extension point, runs createInstance, and takes the
	 * contribution away again.
	 */
	private static RedefFactory createInstanceWith(String factoryClass) {
		// The class name is written straight into the factory element's class attribute.
		String pluginXml = "<?xml version=\"1.0\"?><plugin><extension point=\"com.ibm.xtools.uml.redefinition.FactoryExtension\">"
			+ "<factory class=\"" + factoryClass + "\"/></extension></plugin>";
		IContributor contributor = StandaloneHost.contribute(
			new ByteArrayInputStream(pluginXml.getBytes(StandardCharsets.UTF_8)), "test.contributor");
		// The finally block takes the contribution back out even if createInstance throws, so
		// later tests see an empty extension point.
		try {
			return RedefFactoryImpl.createInstance();
		} finally {
			StandaloneHost.remove(contributor);
		}
	}

	@Test
	public void defaultFactoryWithoutContribution() {
		// The class is compared exactly, so a subclass would fail the test.
		assertEquals(RedefFactoryImpl.class, RedefFactoryImpl.createInstance().getClass());
	}

	@Test
	public void contributedFactoryIsUsed() {
		// ContributedFactory is public, static and has an implicit no-argument constructor, so the
		// registry can load it by its binary name.
		assertEquals(ContributedFactory.class, createInstanceWith(ContributedFactory.class.getName()).getClass());
	}

	@Test
	public void factoryThatFailsToLoadIsLoggedAndSkipped() {
		PrintStream err = System.err;
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		// Captures standard error with auto-flush, so everything printed is in the buffer before
		// the assertion, and the finally block restores the old stream for later tests.
		System.setErr(new PrintStream(logged, true));
		RedefFactory factory;
		try {
			factory = createInstanceWith("no.such.Factory");
		} finally {
			System.setErr(err);
		}
		assertSame(RedefFactoryImpl.class, factory.getClass());
		// Log.error, handed no plug-in, prints ERROR followed by the code and the message to
		// standard error; the test expects code 1, and passes the captured text as the failure
		// message so a mismatch shows what was printed.
		assertTrue(logged.toString(), logged.toString().contains("ERROR 1:"));
	}
}
