#!/usr/bin/env python3
"""Finds the Java sources that don't compile yet and writes them as excludes into pom.xml.

Compiles every Java file of src/main/java and stubs/ (with the generated R, and the AAR and Kotlin
classes in target/classes) with javac, drops the files that have errors, and repeats until the
rest compiles. Folders whose every file is out are written as one pattern. Run from the
project's root after `mvn clean process-sources`, so that target/classes holds no Java classes.
"""
import os, re, subprocess, sys, tempfile

ROOTS = ['src/main/java', 'stubs']


def sources():
    found = []
    for root in ROOTS:
        for d, _, names in os.walk(root):
            found += [os.path.join(d, n) for n in names if n.endswith('.java')]
    return sorted(found)


def classpath():
    out = os.path.join(tempfile.gettempdir(), 'ttqw-cp.txt')
    subprocess.run(['mvn', '-q', '-B', 'dependency:build-classpath', '-Dmdep.outputFile=' + out],
                   check=True, stdout=subprocess.DEVNULL)
    return open(out).read().strip() + ':target/classes'


def failing(files, cp):
    gen = [os.path.join(d, n) for d, _, ns in os.walk('target/generated-sources/r') for n in ns]
    with tempfile.TemporaryDirectory() as tmp:
        args = os.path.join(tmp, 'files')
        open(args, 'w').write('\n'.join(files + gen))
        r = subprocess.run(['javac', '-J-Xmx6g', '-proc:none', '-nowarn', '-encoding', 'UTF-8',
                            '-Xmaxerrs', '1000000', '-XDshould-stop.ifError=FLOW', '-implicit:none',
                            '-d', tmp, '-cp', cp, '@' + args], capture_output=True, text=True)
    bad = set(re.findall(r'^(\S+\.java):\d+: error', r.stdout + r.stderr, re.M))
    if r.returncode and not bad:
        sys.exit(r.stdout + r.stderr)
    return bad


def relative(path):
    for root in ROOTS:
        if path.startswith(root + '/'):
            return path[len(root) + 1:]
    return path


def patterns(out, files):
    """Whole folders where every file below them is out, single files otherwise."""
    kept_dirs = set()
    for f in files:
        if f not in out:
            d = os.path.dirname(relative(f))
            while d:
                kept_dirs.add(d)
                d = os.path.dirname(d)
    result = set()
    for f in out:
        rel = relative(f)
        top, d = None, os.path.dirname(rel)
        while d:
            if d not in kept_dirs:
                top = d
            d = os.path.dirname(d)
        result.add(top + '/**' if top else rel)
    return sorted(result)


def main():
    files = sources()
    cp = classpath()
    out = set()
    while True:
        bad = failing([f for f in files if f not in out], cp)
        if not bad:
            break
        out |= bad
        print('out: %d of %d' % (len(out), len(files)), file=sys.stderr)
    lines = ''.join('            <exclude>%s</exclude>\n' % p for p in patterns(out, files))
    pom = open('pom.xml').read()
    pom = re.sub(r'(<!-- build:excludes:begin -->\n).*?(\s*<!-- build:excludes:end -->)',
                 lambda m: m.group(1) + lines.rstrip('\n') + m.group(2), pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print('%d of %d Java files build' % (len(files) - len(out), len(files)))


if __name__ == '__main__':
    main()
